/*
 * Hosts a four-page bottom-tab screen (market home, drink water, the BaodianFragment page and
 * personal) whose pages, unlike MainActivity's, do not depend on the user type. onCreate wires the
 * four tabs, fixes the middle label and builds an adapter that always returns the same fragment
 * class for each position. Tab clicks and JumpFragmentEvent only set the pager's current item. The
 * registered page callback then restyles all four tabs through updateTabs. The activity is on the
 * event bus from onCreate until onDestroy.
 */
package com.garlalix.stepnumber.activity;

import android.graphics.Color;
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
import com.garlalix.base.eventbus.JumpFragmentEvent;
import com.garlalix.stepnumber.R;
import com.garlalix.stepnumber.fragment_market.BaodianFragment;
import com.garlalix.stepnumber.fragment_market.LoveDrinkWaterMarketFragment;
import com.garlalix.stepnumber.fragment_market.MarketHomeFragment;
import com.garlalix.stepnumber.fragment_market.PersonalMarketFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityFragmentFactory;
import unnamed.AdStats;
import unnamed.EventBusHelper2;
import unnamed.NavigationHelper;
import unnamed.ServiceLocator;
import unnamed.Subscribe;
import unnamed.TrackingEvent;

/**
 * Acts as its own click listener, so the four tab containers share onClick, which tells them apart
 * by comparing view identity.
 */
public class MainMarketActiviy extends BaseActivity implements View.OnClickListener{

    /**
     * Every view field is assigned in onCreate, and updateTabs dereferences them, so it must not
     * run before the findViewById calls.
     */
    public ViewPager2 viewPager;
    public FragmentStateAdapter pagerAdapter;
    public LinearLayout homeTab, loveTab, marketTab,personalTab;
    public TextView homeLabel, loveLabel, marketLabel,personalLabel;
    public ImageView homeIcon, loveIcon, marketIcon,personalIcon;

    private final int colorTheme = Color.parseColor("#ff678f");
    private final int colorDefault = Color.parseColor("#666666");

    @Override
    public void initWindow() {
        NavigationHelper.setupWindow(this,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_market);

        EventBusHelper2.getInstance().register(this);

        // 初始化控件
        viewPager = findViewById(R.id.viewpager);
        homeTab = findViewById(R.id.llt_home);
        homeTab.setOnClickListener(this);
        loveTab = findViewById(R.id.llt_love);
        loveTab.setOnClickListener(this);
        marketTab = findViewById(R.id.llt_market);
        marketTab.setOnClickListener(this);
        personalTab = findViewById(R.id.llt_personal);
        personalTab.setOnClickListener(this);

        homeLabel = findViewById(R.id.tv_home);
        loveLabel = findViewById(R.id.tv_love);
        // Always set to the drink-water text, because this screen has no user-type branch and page
        // 1 is always LoveDrinkWaterMarketFragment.
        loveLabel.setText("爱喝水");
        marketLabel = findViewById(R.id.tv_market);
        personalLabel = findViewById(R.id.tv_personal);
        homeIcon = findViewById(R.id.iv_home);
        loveIcon = findViewById(R.id.iv_love);
        marketIcon = findViewById(R.id.iv_market);
        personalIcon = findViewById(R.id.iv_personal);
        ActivityFragmentFactory activityFragmentFactory = ServiceLocator.get(ActivityFragmentFactory.class);



        // 配置ViewPager2
        viewPager.setOffscreenPageLimit(4);

        pagerAdapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {

                // A fixed mapping from position to page; the default branch is reachable only if
                // getItemCount ever returns more than 4.
                switch (position) {
                    case 0:
                        return MarketHomeFragment.newInstance();
                    case 1:
                        return LoveDrinkWaterMarketFragment.newInstance();
                    case 2:
                        return BaodianFragment.newInstance();
                    case 3:
                        return PersonalMarketFragment.newInstance();
                    default:
                        return PersonalMarketFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                // Four pages, matching the four tab containers and the cases 0–3 in updateTabs and
                // onEventJumpFragment.
                return 4;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Registered after setAdapter; from then on every change of the current item, including
        // one from onClick, restyles the tabs.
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
        // Only colors and icon drawables change here, with no text size or typeface, and every
        // case sets all four labels and icons, so the result depends only on position; all four
        // cases apply the alternate navigation style.
        switch (position) {
            case 0:
                homeLabel.setTextColor(getResources().getColor(R.color.market_tab_selected));
                loveLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));
                marketLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));
                personalLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));

                homeIcon.setBackgroundResource(R.drawable.ic_home_market_on);

                loveIcon.setBackgroundResource(R.drawable.ic_aheshui_market);

                marketIcon.setBackgroundResource(R.drawable.ic_market);

                personalIcon.setBackgroundResource(R.drawable.ic_profile_market);
                NavigationHelper.applyAlternateStyle(this);

                break;
            case 1:
                homeLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));
                loveLabel.setTextColor(getResources().getColor(R.color.market_tab_selected));
                marketLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));
                personalLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));

                homeIcon.setBackgroundResource(R.drawable.ic_home_market_hp);

                loveIcon.setBackgroundResource(R.drawable.ic_aheshui_market_on);

                marketIcon.setBackgroundResource(R.drawable.ic_market);

                personalIcon.setBackgroundResource(R.drawable.ic_profile_market);
                NavigationHelper.applyAlternateStyle(this);


                break;
            case 2:
                homeLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));
                loveLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));
                marketLabel.setTextColor(getResources().getColor(R.color.market_tab_selected));
                personalLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));

                homeIcon.setBackgroundResource(R.drawable.ic_home_market_hp);

                loveIcon.setBackgroundResource(R.drawable.ic_aheshui_market);

                marketIcon.setBackgroundResource(R.drawable.ic_market_pre);

                personalIcon.setBackgroundResource(R.drawable.ic_profile_market);
                NavigationHelper.applyAlternateStyle(this);

                break;
            case 3:
                homeLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));
                loveLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));
                marketLabel.setTextColor(getResources().getColor(R.color.market_tab_normal));
                personalLabel.setTextColor(getResources().getColor(R.color.market_tab_selected));

                homeIcon.setBackgroundResource(R.drawable.ic_home_market_hp);
                loveIcon.setBackgroundResource(R.drawable.ic_aheshui_market);
                personalIcon.setBackgroundResource(R.drawable.ic_profile_market_on);
                marketIcon.setBackgroundResource(R.drawable.ic_market);
                NavigationHelper.applyAlternateStyle(this);

                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab always records one AdStats event, with no user-type check and no
        // AnalyticsManager call, and the pager moves before the event is tracked.
        if (view == homeTab) {
            viewPager.setCurrentItem(0, true);
            AdStats.track(TrackingEvent.homeTabClick);
        } else if (view == loveTab) {
            viewPager.setCurrentItem(1, true);
            AdStats.track(TrackingEvent.loveTabClick);
        } else if (view == marketTab) {
            viewPager.setCurrentItem(2, true);
            AdStats.track(TrackingEvent.marketTabClick);
        } else if (view == personalTab) {
            viewPager.setCurrentItem(3, true);
            AdStats.track(TrackingEvent.personalTabClick);

        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper2.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJumpFragment(JumpFragmentEvent event) {
        // Event types 1 to 4 map to pages 0 to 3, and other types are ignored; tab styling comes
        // only from the page callback, which runs when the current page actually changes.
        if (event != null) {
            if (event.getType() == 1) {
                viewPager.setCurrentItem(0, true);
            } else if (event.getType() == 2) {
                viewPager.setCurrentItem(1, true);
            } else if (event.getType() == 3){
                viewPager.setCurrentItem(2, true);
            } else if (event.getType() == 4) {
                viewPager.setCurrentItem(3, true);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String event){

    }
}
