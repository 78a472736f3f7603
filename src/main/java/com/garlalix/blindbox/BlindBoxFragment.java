/*
 * Loads a list of blind boxes from the server and shows them in a three-column grid that cannot
 * scroll, with the header, middle and bottom areas scaled to the screen width. It also shows the
 * coin and cash totals and a countdown that fetches the list again when it ends. Tapping an
 * unopened, unlocked box plays an opening dialog; closing it requests the box detail, which leads
 * to a reward dialog or a "make more money" dialog. A success in either dialog credits coins
 * through addGoldCoin, which refreshes the list and posts an AddGoldCoinEvent that
 * updateGoldCoinAndCash can use to redraw the header. Each list response overwrites the box list,
 * login days, countdown, coins and cash together before fillData reads them, while the clicked
 * flag decides whether the delayed guide appears.
 */
package com.garlalix.blindbox;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlalix.base.BaseFragment;
import com.garlalix.base.bean.AdBean;
import com.garlalix.base.bean.UpdateGoldCoinAcount;
import com.garlalix.base.eventbus.AddGoldCoinEvent;
import com.garlalix.base.eventbus.BlindboxCountDownEvent;
import com.garlalix.base.network.ad.dialog.BlindBoxOpenGifDialog;
import com.garlalix.base.network.ad.dialog.MakeMoreMoneyDialog;
import com.garlalix.base.network.ad.dialog.RewardGoldCoinDialog;
import com.garlalix.base.network.addgoldcoin.bean.AddGoldCoinRequest;
import com.garlalix.base.network.addgoldcoin.bean.AddGoldCoinResponse;
import com.garlalix.base.view.CountDownView;
import com.garlalix.blindbox.adapter.BlindBoxAdapter;
import com.garlalix.blindbox.databinding.FragmentBlindboxBinding;
import com.garlalix.blindbox.request.BlindboxListItemRequest;
import com.garlalix.blindbox.request.BlindboxListRequest;
import com.garlalix.blindbox.response.BlindboxItemResponse;
import com.garlalix.blindbox.response.BlindboxListResponse;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsManager;
import unnamed.AndroidSchedulers;
import unnamed.LogUtils;
import unnamed.ErrorState;
import unnamed.BlindboxApiManager;
import unnamed.LoadingState;
import unnamed.Disposable;
import unnamed.LoadStateHelper;
import unnamed.AddGoldCoinHelper;
import unnamed.IoScheduler;
import unnamed.EventBusHelper2;
import unnamed.ClickReporter;
import unnamed.SeedUtils;
import unnamed.TrackingEvent;
import unnamed.Subscribe;
import unnamed.ScreenUtils;
import unnamed.ResponseObserver;
import unnamed.EventNames;

/**
 * 盲盒页
 */
public class BlindBoxFragment extends BaseFragment<FragmentBlindboxBinding> {

    /**
     * A new adapter is built on every fillData call, so each list response replaces the adapter
     * rather than updating the old one.
     */
    private BlindBoxAdapter blindBoxAdapter;
    /**
     * In onNext this reference is replaced by the server's list, so this empty list is only what
     * exists before the first response.
     */
    private ArrayList<BlindboxListResponse.BlindboxListItem> blindBoxes = new ArrayList<>();
    /**
     * Count of consecutive login days from the list response; the tap handler compares it with 3
     * and 10 to lock boxes.
     */
    private int keepLoginDay;
    /**
     * Seconds left on the header timer from the list response; fillData turns it into milliseconds
     * and skips the timer when it is zero or negative.
     */
    private int countDown;
    private BlindboxListResponse.BlindboxListItem selectedItem;
    /**
     * The cash and coin totals are written from three places: the list response, the
     * UpdateGoldCoinAcount event and the AddGoldCoinEvent. Each write is followed by a redraw of
     * the header text.
     */
    private double cash;
    private int goldCoins;

    /**
     * Set to true by any box tap. The delayed guide reads it when it fires, and nothing in this
     * class sets it back to false.
     */
    private boolean clicked = false;

    /**
     * Fragments need a public no-argument constructor so that the framework can recreate them.
     */
    public BlindBoxFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blindbox;
    }

    @Override
    public void initData() {
        // The first load passes true, so it shows the loading and error overlays and schedules the
        // guide; later refreshes pass false and do neither.
        requestBoxList(true);
    }

    @Override
    public void initView(View v) {
        // initView hands off to initData, so the first list request starts while the view is being
        // set up.
        initData();
    }

    /**
     * 填充数据
     */
    private void fillData() {
        //填充数据
        blindBoxAdapter = new BlindBoxAdapter(getContext(), blindBoxes);
        // The listener decides whether a tap opens a box. It returns early for opened boxes and
        // for login-locked boxes, so those taps show no dialog and send no tracking.
        blindBoxAdapter.setListener(new BlindBoxAdapter.OnBoxClickListener() {
            @Override
            public void onItemClick(BlindboxListResponse.BlindboxListItem item, int position) {
                // The flag is set before the opened and locked checks, so any tap, even on an
                // opened or locked box, stops the delayed guide from showing.
                clicked = true;
                // A null item passes every check and still shows the opening dialog, but
                // requestBoxDetail ignores null, so nothing is requested after the dialog closes.
                if (item != null && item.isOpen()) {
                    return;
                }
                if (item != null) {
                    // A three-day box opens from the third consecutive login day on, and a ten-day
                    // box from the tenth. For example, a three-day box stays shut on day 2.
                    if (item.isThreeDayUnlock() && keepLoginDay < 3) {
                        return;
                    }
                    // A box that carries both flags must pass both checks, so the ten-day rule is
                    // the one that counts.
                    if (item.isTenDayUnlock() && keepLoginDay < 10) {
                        return;
                    }
                }
                selectedItem = item;
                BlindBoxOpenGifDialog dialog = new BlindBoxOpenGifDialog();
                // The detail request waits until the animation dialog is dismissed, so any reward
                // dialog appears only after the opening animation has closed.
                dialog.setListener(new BlindBoxOpenGifDialog.DismissListener() {
                    @Override
                    public void dismiss() {
                        // 关闭dialog后请求详情
                        requestBoxDetail(item);
                    }
                });
                // getActivity() must be non-null here, so this path needs the fragment to be
                // attached. The same holds for the coin dialogs below.
                dialog.show(getActivity().getSupportFragmentManager(),"blindbox_open");

                // Positions 0 to 26 map to box events 1 to 27 (for example, position 4 reports
                // blindBox5). Position 27 and higher fall to default and report nothing.
                switch (position) {
                    case 0:
                        ClickReporter.reportClick(TrackingEvent.blindBox1Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox1);
                        break;
                    case 1:
                        ClickReporter.reportClick(TrackingEvent.blindBox2Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox2);
                        break;
                    case 2:
                        ClickReporter.reportClick(TrackingEvent.blindBox3Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox3);
                        break;
                    case 3:
                        ClickReporter.reportClick(TrackingEvent.blindBox4Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox4);
                        break;
                    case 4:
                        ClickReporter.reportClick(TrackingEvent.blindBox5Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox5);
                        break;
                    case 5:
                        ClickReporter.reportClick(TrackingEvent.blindBox6Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox6);
                        break;
                    case 6:
                        ClickReporter.reportClick(TrackingEvent.blindBox7Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox7);
                        break;
                    case 7:
                        ClickReporter.reportClick(TrackingEvent.blindBox8Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox8);
                        break;
                    case 8:
                        ClickReporter.reportClick(TrackingEvent.blindBox9Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox9);
                        break;
                    case 9:
                        ClickReporter.reportClick(TrackingEvent.blindBox10Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox10);
                        break;
                    case 10:
                        ClickReporter.reportClick(TrackingEvent.blindBox11Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox11);
                        break;
                    case 11:
                        ClickReporter.reportClick(TrackingEvent.blindBox12Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox12);
                        break;
                    case 12:
                        ClickReporter.reportClick(TrackingEvent.blindBox13Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox13);
                        break;
                    case 13:
                        ClickReporter.reportClick(TrackingEvent.blindBox14Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox14);
                        break;
                    case 14:
                        ClickReporter.reportClick(TrackingEvent.blindBox15Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox15);
                        break;
                    case 15:
                        ClickReporter.reportClick(TrackingEvent.blindBox16Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox16);
                        break;
                    case 16:
                        ClickReporter.reportClick(TrackingEvent.blindBox17Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox17);
                        break;
                    case 17:
                        ClickReporter.reportClick(TrackingEvent.blindBox18Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox18);
                        break;
                    case 18:
                        ClickReporter.reportClick(TrackingEvent.blindBox19Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox19);
                        break;
                    case 19:
                        ClickReporter.reportClick(TrackingEvent.blindBox20Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox20);
                        break;
                    case 20:
                        ClickReporter.reportClick(TrackingEvent.blindBox21Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox21);
                        break;
                    case 21:
                        ClickReporter.reportClick(TrackingEvent.blindBox22Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox22);
                        break;
                    case 22:
                        ClickReporter.reportClick(TrackingEvent.blindBox23Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox23);
                        break;
                    case 23:
                        ClickReporter.reportClick(TrackingEvent.blindBox24Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox24);
                        break;
                    case 24:
                        ClickReporter.reportClick(TrackingEvent.blindBox25Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox25);
                        break;
                    case 25:
                        ClickReporter.reportClick(TrackingEvent.blindBox26Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox26);
                        break;
                    case 26:
                        ClickReporter.reportClick(TrackingEvent.blindBox27Click);
                        AnalyticsManager.create().trackEvent(EventNames.blindBox27);
                        break;
                    default:
                        break;
                }
            }
        });

        // Swapping in a fresh adapter rebinds every item each time the list reloads, for example
        // after a countdown or a coin credit.
        binding.boxList.setAdapter(blindBoxAdapter);

        // 根据屏幕尺寸适配item UI
        float density = ScreenUtils.getDensity(getActivity());
        int screenWidth = ScreenUtils.getScreenWidth(getActivity(), density);
        ViewGroup.LayoutParams layoutParams = binding.topLayout.getLayoutParams();
        // The sizes are given for a 720-wide layout and scaled to the real width. For a width of
        // 1080 the scale is 1.5, so the top height is 652*1.5 = 978.
        float scale = (screenWidth) / 720f;
        layoutParams.height = (int) (652 * scale);
        binding.topLayout.setLayoutParams(layoutParams);
        // This cast holds only while countDownView sits in a LinearLayout. The cast below
        // likewise needs middleLayout inside a RelativeLayout. Any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.countDownView.getLayoutParams();
        // The int cast truncates, so with a scale of 1.5 this margin is 553*1.5 = 829.5, stored as
        // 829. The middle height works the same way: 2169*1.5 = 3253.5 becomes 3253.
        lp.topMargin = (int) (553 * scale);
        binding.countDownView.setLayoutParams(lp);
        // The item margins are fixed at 10 and do not use the screen scale.
        binding.countDownView.setItemMargins(10, 10, 10, 10);
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) binding.middleLayout.getLayoutParams();
        llp.height = (int) (2169 * scale);
        binding.middleLayout.setLayoutParams(llp);
        ViewGroup.LayoutParams lpp = binding.bottomLayout.getLayoutParams();
        lpp.height = (int) (637 * scale);
        binding.bottomLayout.setLayoutParams(lpp);
        //填充货币;
        LogUtils.debug("ytag","blindbox page fillData goldCoins:" + goldCoins);
        // The coin text always carries three trailing spaces. The cash here is plain
        // String.valueOf, so 12.5 shows as "12.5" with no unit.
        binding.totalGoldText.setText(goldCoins+"   ");
        binding.rmbText.setText(String.valueOf(cash));
        //倒计时
        if(countDown > 0){
            // Any running timer is cancelled before a new one starts, so a refill after a refresh
            // leaves one timer, not two. For example, 90 seconds becomes 90000 ms.
            binding.countDownView.cancel();
            // When the timer ends, the list is requested without the loading overlay. Its response
            // sets a new countDown and fillData starts the timer again, so the page keeps itself
            // current.
            binding.countDownView.start(countDown * 1000, new CountDownView.OnFinishListener() {
                @Override
                public void onFinish() {
                    //倒计时结束重新请求接口
                    requestBoxList(false);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlindboxCountDownEnd(BlindboxCountDownEvent blindboxCountDownEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoldCoinAccount(UpdateGoldCoinAcount updateGoldCoinAcount) {
        // Both totals are replaced from the event and the header is redrawn. This handler adds a
        // unit, so a cash of 3.5 shows as "3.5元".
        if (updateGoldCoinAcount != null) {
            cash = updateGoldCoinAcount.getCash();
            goldCoins = updateGoldCoinAcount.getGoldeCoins();
            if(binding.totalGoldText !=null){
                binding.totalGoldText.setText(goldCoins+"   ");
            }
            if(binding.rmbText !=null){
                binding.rmbText.setText(cash+"元");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //金币变化后，更新头部卡片数据
    public void updateGoldCoinAndCash(AddGoldCoinEvent addGoldCoinEvent) {
        // If the event is null the stored totals stay as they are, but the header is still redrawn
        // from them. addGoldCoin in this class posts this event type.
        if (addGoldCoinEvent != null) {
            cash = addGoldCoinEvent.getCash();
            goldCoins = addGoldCoinEvent.getGoldCoins();
        }
        LogUtils.debug("ytag","blindbox page updateGoldCoinAndCash goldCoins:" + goldCoins);
        if(binding.totalGoldText !=null){
            binding.totalGoldText.setText(goldCoins+"   ");
        }
        if(binding.rmbText !=null){
            binding.rmbText.setText(String.valueOf(cash));
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The grid has three columns, and vertical scrolling is turned off, so every row has to
        // fit inside the height the grid's container gives it.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The observer only logs each lifecycle event under the "lctag" tag; it changes no state.
        logLifecycle();

        binding.boxList.setLayoutManager(layoutManager);

        // Tapping the guide image stops and clears the animation before it hides the guide layer,
        // so the animation does not keep running while hidden.
        binding.ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.lottieView != null) {
                    binding.lottieView.cancelAnimation();
                    binding.lottieView.clearAnimation();
                }
                binding.guideLayout.setVisibility(View.GONE);

            }
        });

        // Tapping anywhere on the guide layer closes it in the same way as the guide image.
        binding.guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.lottieView != null) {
                    binding.lottieView.cancelAnimation();
                    binding.lottieView.clearAnimation();
                }
                binding.guideLayout.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 唤起引导弹窗
     */
    private void showGuide() {

        // The layer is shown first. Any running animation is then cancelled and cleared before the
        // assets are set, so a second call starts the animation over from the beginning.
        binding.guideLayout.setVisibility(View.VISIBLE);

        binding.lottieView.cancelAnimation();
        binding.lottieView.clearAnimation();
        binding.lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });
        // The animation's images come from the "blindboxguide/" assets folder and its data from
        // "blindbox_guide.json". Both must exist in the app's assets for playAnimation to show
        // anything.
        binding.lottieView.setImageAssetsFolder("blindboxguide/");
        binding.lottieView.setAnimation("blindbox_guide.json");
        binding.lottieView.playAnimation();

    }

    private void logLifecycle() {
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void create() {
                LogUtils.debug("lctag","blindboxFragment onCreate");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void start() {
                LogUtils.debug("lctag","blindboxFragment onStart");
            }
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void resume() {
                LogUtils.debug("lctag","blindboxFragment onResume");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void destroy() {
                LogUtils.debug("lctag","blindboxFragment onDestroy");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void pause() {
                LogUtils.debug("lctag","blindboxFragment onPause");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void stop() {
                LogUtils.debug("lctag","blindboxFragment onStop");
            }
        });
    }

    /**
     * 请求盲盒列表
     */
    private void requestBoxList(boolean showLoading) {
        LogUtils.debug("bbtag","盲盒列表接口");
        BlindboxListRequest request = new BlindboxListRequest();
        // The request runs on the IO scheduler and delivers its callbacks on the main thread, so
        // onNext can touch views and call fillData directly.
        BlindboxApiManager.getInstance()
                .getBoxList(request)
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<BlindboxListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);
                        // Only a call made with showLoading true covers the page with the loading
                        // state. Refreshes run in the background and keep the old content visible.
                        if (showLoading) {
                            LoadStateHelper.showCallback(loadService, LoadingState.class);
                        }
                    }

                    @Override
                    public void onNext(BlindboxListResponse t) {
                        if (t != null) {
                            // The overlay is cleared whenever a response object arrives, even if
                            // its data is null; in that case nothing is filled and the old fields
                            // stay.
                            LoadStateHelper.showSuccess(loadService);
                            BlindboxListResponse.DataEntity data = t.getData();
                            if (data != null) {
                                // All five fields are set before fillData, because fillData reads
                                // the list, the totals and the countdown from these fields, not
                                // from the response.
                                blindBoxes = data.getBlindBoxes();
                                keepLoginDay = data.getKeepLoginDay();
                                goldCoins = data.getGoldCoins();
                                cash = data.getCashs();
                                countDown = data.getCountDown();
                                LogUtils.debug("bbtag","盲盒列表接口返回数据");
                                fillData();
                            }
                            // The guide is scheduled only on the first load. It runs even when
                            // data was null, as long as the response itself was not null.
                            if (showLoading) {
                                // When showGuideDirectly is true the guide appears at once.
                                // Otherwise it appears after 5000 ms, and only if no box was
                                // tapped in the meantime.
                                if (SeedUtils.showGuideDirectly) {
                                    showGuide();
                                    LogUtils.debug("kao","111");
                                } else {
                                    LogUtils.debug("kao","222");
                                    // This Handler takes the looper of the calling thread, which
                                    // is the main thread because of the request's observeOn.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The flag is read when the delay ends, not when it is
                                            // scheduled, so a tap at second 3 still stops the
                                            // guide from showing at second 5.
                                            if (!clicked) {
                                                showGuide();
                                            }
                                        }
                                    },5000);
                                }
                            }
                        } else {
                            // A null response shows the error state only on the first load; on a
                            // refresh it leaves the page as it was.
                            if (showLoading) {
                                LoadStateHelper.showCallback(loadService, ErrorState.class);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures follow the same rule: the error state appears only when
                        // showLoading is true, and refresh failures leave the old content on
                        // screen.
                        if (showLoading) {
                            LoadStateHelper.showCallback(loadService, ErrorState.class);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求盲盒详情
     */
    private void requestBoxDetail(BlindboxListResponse.BlindboxListItem listBean) {
        // With a null item no request is made, so the animation dialog's dismissal ends the flow.
        if (listBean != null) {
            BlindboxListItemRequest request = new BlindboxListItemRequest();
            // Only the box id is sent, and it is reused later as the boxId credited by
            // addGoldCoin.
            request.setBoxId(listBean.getBoxId());
            BlindboxApiManager.getInstance()
                    .getBoxDetail(request)
                    .subscribeOn(IoScheduler.io())
                    .unsubscribeOn(IoScheduler.io())
                    .observeOn(AndroidSchedulers.getMainScheduler())
                    .subscribe(new ResponseObserver<BlindboxItemResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            endWithView(d);

                        }

                        @Override
                        public void onNext(BlindboxItemResponse t) {
                            if (t != null) {
                                BlindboxItemResponse.DataEntity data = t.getData();
                                if (data != null) {
                                    // This local shadows the field of the same name. It holds the
                                    // total from the detail response and is passed to the dialogs
                                    // as totalGoldCoins, while getGoldCoins is the amount to
                                    // award; the field itself is not changed here.
                                    int goldCoins = data.getGoldCoins();
                                    int getGoldCoins = data.getGetGoldCoins();
                                    AdBean rewardAd = data.getRewardAd();
                                    AdBean getMoreAd = data.getGetMoreAd();
                                    AdBean getMoreBottomAd = data.getGetMoreBottomAd();
                                    // A reward ad with a non-empty code id wins and opens the
                                    // reward dialog. Otherwise both "get more" ads must be present
                                    // to open the other dialog; if neither holds, no dialog opens
                                    // and no coins are credited.
                                    if (rewardAd != null && !TextUtils.isEmpty(rewardAd.getCodeId())) {

                                        // positionType 3 and rmb 0 are passed as fixed values, and
                                        // the reward ad's platform and code id are later sent
                                        // along with the credit request.
                                        showRewardGoldCoinDialog(listBean.getBoxId(),3,0,
                                                rewardAd.getAdPlatform(),getGoldCoins,goldCoins,rewardAd.getCodeId()
                                                ,0);

                                    } else {

                                        if (getMoreAd != null && getMoreBottomAd != null) {

                                            // The main ad's platform and code id go with the
                                            // credit request. The bottom ad's code id only reaches
                                            // the dialog as its banner id.
                                            showMakeMoreMoneyDialog(listBean.getBoxId(),3,
                                                    TrackingEvent.positionBlindBox,getMoreAd.getAdPlatform(),0,
                                                    getGoldCoins,goldCoins,getMoreAd.getCodeId(),
                                                    getMoreBottomAd.getCodeId());

                                        }
                                    }
                                }
                            }
                        }

                        // Detail errors are ignored, so after a failed request the user has seen
                        // the opening animation and nothing further happens.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 显示激励弹窗
     */
    private void showRewardGoldCoinDialog(final int boxId,int positionType, double rmb,int adPlatform,
                                          final int getGoldCoins, int totalGoldCoins,
                                          final String codeId,int from) {
        // boxId and adPlatform are not given to the dialog; they are kept for the callback so that
        // addGoldCoin can build its request.
        RewardGoldCoinDialog dialog = RewardGoldCoinDialog.newInstance(positionType,rmb, getGoldCoins,totalGoldCoins,codeId);
        dialog.setListener(new RewardGoldCoinDialog.RewardCallback() {
            @Override
            public void onReward(boolean isRewarded) {
                // Coins are credited only when the dialog reports a reward, always with rule id 7.
                // For example, box 12 with getGoldCoins 50 sends boxId 12, ruleId 7 and 50.
                if (isRewarded) {

                    addGoldCoin(boxId, 7, adPlatform, codeId, getGoldCoins);
                }
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "rewardGoldCoin");
    }

    /**
     * 显示"赚更多"弹窗
     */
    private void showMakeMoreMoneyDialog(final int boxId,int positionType,int from, int adPlatform,
                                         double rmb, final int getGoldCoins,int totalGoldCoins
            ,String rewardVideoCodeId,String bannerCodeId) {
        // The rewarded-video code id, not the banner id, is the one later sent to addGoldCoin.
        MakeMoreMoneyDialog dialog = MakeMoreMoneyDialog.newInstance(positionType,from, getGoldCoins,totalGoldCoins,
                rmb,rewardVideoCodeId,bannerCodeId);
        dialog.setListener(new MakeMoreMoneyDialog.ResultListener() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    // A success here credits coins the same way as the reward dialog, with the
                    // same fixed rule id 7.
                    addGoldCoin(boxId, 7, adPlatform, rewardVideoCodeId, getGoldCoins);
                }
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "makemoremoney");
    }

    /**
     * 盲盒累加金币
     */
    private void addGoldCoin(int boxId, int ruleId, int adPlatform, String codeId, int getGoldCoins) {
        // Every argument is copied into the request unchanged; the server decides how much is
        // actually credited.
        AddGoldCoinRequest request = new AddGoldCoinRequest();
        request.setBoxId(boxId);
        request.setRuleId(ruleId);
        request.setAdPlatform(adPlatform);
        request.setCodeId(codeId);
        request.setGetGoldCoins(getGoldCoins);
        // The helper sends the request and reports back through this callback, where a success
        // both refreshes the list and posts the new totals.
        AddGoldCoinHelper.with(new AddGoldCoinHelper.AddGoldCoinCallback() {
            @Override
            public void onSuccess(AddGoldCoinResponse addGoldCoinResponse) {
                LogUtils.debug("bbtag","盲盒累加金币");
                // The list is reloaded without the loading overlay so the opened box, the new
                // countdown and the server totals appear. This happens before the response is
                // checked, so it runs even when the response data is null.
                requestBoxList(false);
                if (addGoldCoinResponse != null) {
                    AddGoldCoinResponse.DataEntity data = addGoldCoinResponse.getData();
                    if (data != null) {
                        LogUtils.debug("bbtag","盲盒累加金币..." + data.getGoldCoins() + "  --  " + data.getCash());
                        // 通知更新货币UI
                        int goldCoins = data.getGoldCoins();
                        double cash = data.getCash();
                        // The new totals go out on the event bus as an AddGoldCoinEvent, the event
                        // type updateGoldCoinAndCash handles on the main thread. The list refresh
                        // also writes totals, so the header shows whichever update arrives last.
                        EventBusHelper2.getInstance().post(new AddGoldCoinEvent(goldCoins,cash));
                    }
                }
            }
            @Override
            public void onError() {
            }
        }).request(request);
    }
}
