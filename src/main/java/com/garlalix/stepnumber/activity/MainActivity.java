/*
 * Hosts a three-page bottom-tab screen whose middle page, label and icon depend on the static
 * SeedUtils.userType (1 or 2). If that type is still 0, it is loaded from the "user_type"
 * preference the first time it is needed. onCreate wires the three tabs and builds a
 * FragmentStateAdapter. It also registers a page callback, so every page change, whether from a
 * tab click or a JumpFragmentEvent, restyles the tabs through updateTabs. The activity is on the
 * event bus from onCreate until onDestroy, and meanwhile opens the task reward screen, shows the
 * random red bag dialog or jumps to a page. A successful red bag video leads to a server request
 * whose result is reposted on the bus as an AddGoldCoinEvent.
 */
package com.garlalix.stepnumber.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garlalix.base.BaseActivity;
import com.garlalix.base.eventbus.AddGoldCoinEvent;
import com.garlalix.base.eventbus.JumpFragmentEvent;
import com.garlalix.base.eventbus.ShowHomeTaskRewardDailogEvent;
import com.garlalix.base.eventbus.ShowRandRedBagDailogEvent;
import com.garlalix.base.network.ad.dialog.RandomRedBag;
import com.garlalix.base.network.request.RandRedbagRewardRequest;
import com.garlalix.base.network.response.RandRedbagRewardReponse;
import com.garlalix.stepnumber.R;
import com.garlalix.stepnumber.fragment_market.LoveDrinkWaterMarketFragment;
import com.garlalix.stepnumber.taskreward.TaskRewardDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdStats;
import unnamed.ActivityFragmentFactory;
import unnamed.AnalyticsManager;
import unnamed.AndroidSchedulers;
import unnamed.ApiClient;
import unnamed.Disposable;
import unnamed.EventBusHelper2;
import unnamed.EventNames;
import unnamed.FragmentProvider;
import unnamed.InterstitialAdManager2;
import unnamed.IoScheduler;
import unnamed.NavigationHelper;
import unnamed.ResponseObserver;
import unnamed.SeedUtils;
import unnamed.SpUtils;
import unnamed.Subscribe;
import unnamed.ServiceLocator;
import unnamed.TrackingEvent;

/**
 * Acts as its own click listener, so the three tab containers share onClick, which tells them
 * apart by comparing view identity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Every view field is assigned in onCreate, and updateTabs and onClick dereference them, so
     * neither may run before setContentView and the findViewById calls.
     */
    public ViewPager2 viewPager;
    public FragmentStateAdapter pagerAdapter;
    public LinearLayout homeTab, loveTab, personalTab;
    public TextView homeLabel, loveLabel, personalLabel;
    public ImageView homeIcon, loveIcon, personalIcon;

    private final int colorTheme = Color.parseColor("#ff678f");
    private final int colorDefault = Color.parseColor("#666666");

    @Override
    public void initWindow() {
        NavigationHelper.setupWindow(this,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Paired with the unregister call in onDestroy; the three @Subscribe methods receive
        // events only between these two calls.
        EventBusHelper2.getInstance().register(this);
        // The interstitial that the home dialogs and the task reward screen show on close.
        InterstitialAdManager2.getInstance().loadAd(this);



        // 初始化控件
        viewPager = findViewById(R.id.viewpager);
        homeTab = findViewById(R.id.llt_home);
        homeTab.setOnClickListener(this);
        loveTab = findViewById(R.id.llt_love);
        loveTab.setOnClickListener(this);
        personalTab = findViewById(R.id.llt_personal);
        personalTab.setOnClickListener(this);
        homeLabel = findViewById(R.id.tv_home);
        loveLabel = findViewById(R.id.tv_love);
        // The type is read as it stands here, without the preference fallback used in
        // createFragment and updateTabs, so a type still 0 at this point matches neither branch
        // and the label keeps the layout's own text.
        int type = SeedUtils.userType;
        if (type == 1){
            loveLabel.setText("抽盲盒");
        }else if (type == 2){
            loveLabel.setText("爱喝水");
        }
        personalLabel = findViewById(R.id.tv_personal);
        homeIcon = findViewById(R.id.iv_home);
        loveIcon = findViewById(R.id.iv_love);
        personalIcon = findViewById(R.id.iv_personal);

        //活动fragment
        final ActivityFragmentFactory homeFragment = ServiceLocator.get(ActivityFragmentFactory.class);
        //抽盲盒fragment
        final FragmentProvider loveFragment = ServiceLocator.get(FragmentProvider.class);

        // 配置ViewPager2
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

        // The adapter is bound to this activity's fragment manager and lifecycle, and ViewPager2
        // calls createFragment once per position when that page is first needed.
        pagerAdapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {

                // 0 means the type has not been loaded yet; the preference value is cached in the
                // static field for later reads, and if it is also 0 the lookup simply repeats on
                // the next call.
                if (SeedUtils.userType == 0){
                    SeedUtils.userType = SpUtils.getInt("user_type");
                }

                // There are no breaks after cases 0 and 1. If userType is neither 1 nor 2, they
                // fall through to case 2 and the page gets a PersonalOriginFragment.
                switch (position) {
                    case 0:
                        if (SeedUtils.userType == 1){
                            return homeFragment.createFragment(MainActivity.this);
                        }else if (SeedUtils.userType == 2){
                            return homeFragment.createFragment(MainActivity.this);
                        }
                    case 1:
                        if (SeedUtils.userType == 1){
                            return loveFragment.createFragment();
                        }else if (SeedUtils.userType == 2){
                            //爱喝水
                            return LoveDrinkWaterMarketFragment.newInstance();
                        }
                    case 2:
                        return PersonalOriginFragment.newInstance();
                    default:
                        return PersonalOriginFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                // Fixed at three pages, matching the three tab containers, the cases 0–2 of
                // updateTabs and the pages reachable from onEventJumpFragment.
                return 3;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Registered after setAdapter; onPageSelected drives updateTabs, so the tab clicks only
        // need to change the current item.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);




        // 禁止左右滑动
        viewPager.setUserInputEnabled(false);

    }

    // ViewPager2页面切换监听
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateTabs(position);
        }
    };

    // 更新底部导航状态
    public final void updateTabs(int position) {
        // Each case resets all three labels and icons, so the result depends only on position and
        // not on which tab was shown before; a position outside 0–2 leaves everything unchanged.
        switch (position) {
            case 0:
                homeLabel.setTextSize(12);
                homeLabel.setTypeface(Typeface.DEFAULT_BOLD);
                homeLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                loveLabel.setTextSize(12);
                loveLabel.setTypeface(Typeface.DEFAULT);
                loveLabel.setTextColor(getResources().getColor(R.color.color333));
                personalLabel.setTextSize(12);
                personalLabel.setTypeface(Typeface.DEFAULT);
                personalLabel.setTextColor(getResources().getColor(R.color.color333));

                homeIcon.setBackgroundResource(R.drawable.ic_home_on);

                // Repeated in each case because the middle icon's drawable depends on the type; if
                // the type is still 0 after loading, neither branch runs and the middle icon keeps
                // its previous background.
                if (SeedUtils.userType == 0){
                    SeedUtils.userType = SpUtils.getInt("user_type");
                }

                if (SeedUtils.userType == 1){
                    loveIcon.setBackgroundResource(R.drawable.ic_box);
                }else if (SeedUtils.userType == 2){
                    loveIcon.setBackgroundResource(R.drawable.ic_lxshsh);
                }
                personalIcon.setBackgroundResource(R.drawable.ic_profile);
                // The navigation style follows the selected page: home and the type-2 middle page
                // use the default style, while the type-1 middle page and the personal page use
                // the alternate one.
                NavigationHelper.applyDefaultStyle(this);

                break;
            case 1:
                homeLabel.setTextSize(12);
                homeLabel.setTypeface(Typeface.DEFAULT);
                homeLabel.setTextColor(getResources().getColor(R.color.color333));
                loveLabel.setTextSize(12);
                loveLabel.setTypeface(Typeface.DEFAULT_BOLD);
                loveLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                personalLabel.setTextSize(12);
                personalLabel.setTypeface(Typeface.DEFAULT);
                personalLabel.setTextColor(getResources().getColor(R.color.color333));

                homeIcon.setBackgroundResource(R.drawable.ic_home_hp);

                if (SeedUtils.userType == 0){
                    SeedUtils.userType = SpUtils.getInt("user_type");
                }

                if (SeedUtils.userType == 1){
                    loveIcon.setBackgroundResource(R.drawable.ic_box_on);
                    NavigationHelper.applyAlternateStyle(this);
                }else if (SeedUtils.userType == 2){
                    loveIcon.setBackgroundResource(R.drawable.ic_aheshui_on);
                    NavigationHelper.applyDefaultStyle(this);
                }

                personalIcon.setBackgroundResource(R.drawable.ic_profile);


                break;
            case 2:
                homeLabel.setTextSize(12);
                homeLabel.setTypeface(Typeface.DEFAULT);
                homeLabel.setTextColor(getResources().getColor(R.color.color333));
                loveLabel.setTextSize(12);
                loveLabel.setTypeface(Typeface.DEFAULT);
                loveLabel.setTextColor(getResources().getColor(R.color.color333));
                personalLabel.setTextSize(12);
                personalLabel.setTypeface(Typeface.DEFAULT_BOLD);
                personalLabel.setTextColor(getResources().getColor(R.color.colorPrimary));

                homeIcon.setBackgroundResource(R.drawable.ic_home_hp);
                if (SeedUtils.userType == 0){
                    SeedUtils.userType = SpUtils.getInt("user_type");
                }
                if (SeedUtils.userType == 1){
                    loveIcon.setBackgroundResource(R.drawable.ic_box);
                }else if (SeedUtils.userType == 2){
                    loveIcon.setBackgroundResource(R.drawable.ic_lxshsh);
                }
                personalIcon.setBackgroundResource(R.drawable.ic_profile_on);
                NavigationHelper.applyAlternateStyle(this);

                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == homeTab) {
            viewPager.setCurrentItem(0, true);
            // Tracking branches on SeedUtils.getType() rather than the userType field; any other
            // value still switches the page but records no event.
            if (SeedUtils.getType() == 1){
                //抽盲盒
                AdStats.track(TrackingEvent.homeTabClick);
                AnalyticsManager.create().trackEvent(EventNames.walkTab);
            }else if (SeedUtils.getType() == 2){
                //走路喝水
                AdStats.track(TrackingEvent.drinkHomeTabClick);
                AnalyticsManager.create().trackEvent(EventNames.drinkWaterWalkTab);
            }
        } else if (view == loveTab) {
            viewPager.setCurrentItem(1, true);
            if (SeedUtils.getType() == 1){
                //抽盲盒
                AdStats.track(TrackingEvent.loveTabClick);
                AnalyticsManager.create().trackEvent(EventNames.blindBoxTab);
            }else if (SeedUtils.getType() == 2){
                //走路喝水
                AdStats.track(TrackingEvent.drinkLoveTabClick);
                AnalyticsManager.create().trackEvent(EventNames.gameTab);
            }
        } else if (view == personalTab) {
            viewPager.setCurrentItem(2, true);
            // The personal tab reports only to AdStats and sends no AnalyticsManager event, unlike
            // the other two tabs.
            if (SeedUtils.getType() == 1){
                //抽盲盒
                AdStats.track(TrackingEvent.personalTabClick);
            }else if (SeedUtils.getType() == 2){
                //走路喝水
                AdStats.track(TrackingEvent.drinkPersonalTabClick);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the register call in onCreate; without it the bus would keep a reference to this
        // activity and deliver events to its destroyed views.
        EventBusHelper2.getInstance().unregister(this);
        super.onDestroy();
    }

    /** The home page's 提现 buttons open the task reward screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowTaskReward(ShowHomeTaskRewardDailogEvent event) {
        TaskRewardDialog.newInstance().launch(this);
    }

    /** The home page's treasure box offers the reward video; a verified one earns the red bag. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowRandRedBag(ShowRandRedBagDailogEvent event) {
        // RandomRedBag is one shared instance, so a second event while it is already added returns
        // here instead of adding the same fragment twice.
        RandomRedBag dialog = RandomRedBag.getInstance();
        if (dialog.isAdded()) {
            return;
        }
        // The callback is replaced on every show, so results always come back to this activity; a
        // failed or skipped video (success false) sends no request.
        dialog.setResultCallback(new RandomRedBag.ResultListener() {
            @Override
            public void onResult(boolean success, String transId) {
                // The video's extra is its ecpm.
                if (success) {
                    requestRandRedbagReward(transId);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "random_redbag_dialog");
    }

    /** The server credits the red bag; its new totals reach the home and personal pages. */
    public final void requestRandRedbagReward(String ecpm) {
        // The request runs on the IO scheduler and its response is observed on the main scheduler,
        // so onNext posts to the bus from the UI thread.
        ApiClient.getInstance().randRedbagReward(new RandRedbagRewardRequest(ecpm))
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<RandRedbagRewardReponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RandRedbagRewardReponse response) {
                        // Credits only when the response exists, its statusCode equals 0 and its
                        // data is present; comparing through Integer.valueOf(0).equals means a
                        // null statusCode fails the check instead of throwing.
                        if (response != null && Integer.valueOf(0).equals(response.statusCode) && response.getData() != null) {
                            // The event carries the gold coin and cash values from the response to
                            // whatever subscribers are registered at that moment.
                            EventBusHelper2.getInstance().post(new AddGoldCoinEvent(response.getData().getGoldCoins(), response.getData().getCash()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJumpFragment(JumpFragmentEvent event) {
        // Event types 1, 2 and 4 map to pages 0, 1 and 2; type 3, which is the market page in
        // MainMarketActiviy, and any other type are ignored here.
        if (event != null) {
            if (event.getType() == 1) {
                viewPager.setCurrentItem(0, true);
                // updateTabs is also called directly because ViewPager2 fires no onPageSelected
                // when the requested page is already current, so the tabs are restyled even in
                // that case.
                updateTabs(0);
            } else if (event.getType() == 2) {
                viewPager.setCurrentItem(1, true);
                updateTabs(1);
            } else if (event.getType() == 4) {
                    viewPager.setCurrentItem(2, true);
                updateTabs(2);
            }

        }
    }


}
