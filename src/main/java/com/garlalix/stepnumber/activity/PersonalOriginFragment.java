/*
 * Builds the "my" page: it fetches the user's profile and withdrawal options from the server,
 * fills the views, and lets the user pick a cash amount and then either withdraw or watch a reward
 * video to unlock a withdrawal. requestPersonalDetail copies the response into the fields, then
 * populateViews binds the selector chips and images and calls updateZeroPointViews for the
 * small-amount tiers and the box. The public fields are state shared by the network callbacks, the
 * selector listener and the click handlers; for example, selectedCash is set by the selector and
 * read by the withdraw button. Two reward ads are loaded in onViewCreated, and a verified reward
 * posts to the server, whose reply refreshes either the box counters or the tier fields. Gold and
 * cash events from the event bus update the header, and one of them also reloads the whole page.
 */
package com.garlalix.stepnumber.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.BaseFragment;
import com.garlalix.base.bean.AdBean;
import com.garlalix.base.bean.UpdateGoldCoinAcount;
import com.garlalix.base.eventbus.AddGoldCoinEvent;
import com.garlalix.base.eventbus.JumpFragmentEvent;
import com.garlalix.base.eventbus.ShowHomeTaskRewardDailogEvent;
import com.garlalix.base.network.ad.dialog.RealNameTipDialog;
import com.garlalix.base.network.request.AddPersonalAdTimesRequest;
import com.garlalix.base.network.request.PersonalDetailRequest;
import com.garlalix.base.network.response.AddPersonalBoxAdTimesResponse;
import com.garlalix.base.network.response.AddPersonalCashAdTimesResponse;
import com.garlalix.base.network.response.PersonalResponse;
import com.garlalix.base.network.webview.EasyWebActivity;
import com.garlalix.base.view.SingleSelector;
import com.garlalix.stepnumber.R;
import com.garlalix.stepnumber.databinding.FragmentPersonalOriginBinding;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidSchedulers;
import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.ApiClient;
import unnamed.ClickReporter;
import unnamed.Disposable;
import unnamed.ErrorState;
import unnamed.EventBusHelper2;
import unnamed.ClickUtils;
import unnamed.FeedAdManager;
import unnamed.ImageLoader;
import unnamed.IoScheduler;
import unnamed.LoadStateHelper;
import unnamed.LoadingState;
import unnamed.LogUtils;
import unnamed.RewardAd;
import unnamed.RewardAdCallback;
import unnamed.RotateAnimator;
import unnamed.ResponseObserver;
import unnamed.ScreenUtils;
import unnamed.SelectorGroup;
import unnamed.Subscribe;
import unnamed.ToastUtil;
import unnamed.TrackingEvent;

// 我的fragment
public class PersonalOriginFragment extends BaseFragment<FragmentPersonalOriginBinding> {
    public String userName;
    public String userIcon;
    /**
     * Shown in textSix. It is set by the page response and overwritten by both gold-coin events.
     */
    public int goldCoins;
    /**
     * Shown as "约" plus the value plus "元", so 1.5 becomes "约1.5元". resolveLabel compares the
     * picked amount against it to decide whether the balance is enough.
     */
    public double cashBalance;
    /**
     * When null, updateZeroPointViews skips the whole box section, so the box keeps no click
     * handler and no pulse from this load.
     */
    public PersonalResponse.SmallBox smallBox;
    /**
     * These bind to selectorFour, selectorSix and selectorSeven. The second and third are set only
     * when their tier came from the server, so they stay null before the first load and keep an
     * older chip if a tier later disappears.
     */
    public SingleSelector cashSelector1;
    public SingleSelector cashSelector2;
    public SingleSelector cashSelector3;
    /**
     * Rebuilt on every populateViews. onSelectionChanged looks chips up in it by label.
     */
    public SelectorGroup selectorGroup;
    public SingleSelector scoreSelector;
    /**
     * The chip found by the last onSelectionChanged. Its tag string is the source of selectedCash.
     */
    public SingleSelector selectedCashSelector;
    public SingleSelector ticketSelector1;
    public SingleSelector ticketSelector2;
    public SingleSelector ticketSelector3;
    public SingleSelector ticketSelector4;
    public SingleSelector goldSelector;
    /**
     * Box cash in whole yuan, from smallBox or from the ad-times reply. The textOne click only
     * withdraws at 30 or more.
     */
    public int cashAmount;
    /**
     * Read from smallBox on every box click. At 59 or more the click only shows a toast.
     */
    public int boxTotal;
    /**
     * A count from 0 to 10 that picks the box background in updateWithdrawBackground. Any other
     * value falls back to the 0 image.
     */
    public int tenBoxTotal;
    public String openId;
    /**
     * The tier id sent with requestCashAdTimes. The reply maps ids 1, 2 and 3 back onto
     * zeroPointThree, zeroPointFour and zeroPointFive.
     */
    public int selectedId;
    /**
     * Only got3000, got5000 and got10000 are read in this class. They make resolveLabel report a
     * pending review for 30, 50 and 100.
     */
    public boolean got30Access;
    public boolean got30;
    public boolean got3000;
    public boolean got5000;
    public boolean got10000;
    /**
     * The box pulse. It is cancelled before a new one starts on refresh, and on ON_DESTROY.
     */
    public AnimatorFactory ringAnimator;
    /**
     * The pulse on the withdraw button layoutSix. It is cancelled and restarted on every
     * small-tier pick, so only the latest one runs.
     */
    public AnimatorFactory cashAnimator;
    /**
     * The three small withdrawal tiers. A null tier hides its chip; zeroPointThree also gates the
     * withdraw-button listener.
     */
    public PersonalResponse.ZeroPointInfo zeroPointThree;
    public PersonalResponse.ZeroPointInfo zeroPointFour;
    public PersonalResponse.ZeroPointInfo zeroPointFive;
    /**
     * These fields mirror whichever tier was loaded or picked last. canCashOut decides both the
     * button label and whether the button withdraws or shows the box ad.
     */
    public String bottomText;
    public int watchAdTimes;
    public int cashOutTimes;
    public int leftCashOutTimes;
    public String cashOutContent;
    public boolean canCashOut;

    /**
     * Supplies the picture for imageTwo and the URL opened when it is clicked.
     */
    public PersonalResponse.AdSpace adSpace;
    /**
     * Only its presence matters here: a non-null value starts the feed-ad load.
     */
    public AdBean bannerAd;

    /**
     * resolveLabel reads these for 200, 250 and 500. When set, picking that amount shows the
     * pending-review text.
     */
    public boolean withdrew200;
    public boolean withdrew250;
    public boolean withdrew500;
    /**
     * Parsed from the picked chip's tag and 0 until the first pick. withdrawSelectedCash ignores
     * any value of 0 or below.
     */
    public double selectedCash;

    //激励视频
    public RewardAd cashAdManager;
    /**
     * Shown from the withdraw button when the tier cannot cash out yet. Its verified reward calls
     * requestCashAdTimes with the current selectedId.
     */
    public RewardAd boxAdManager;
    /**
     * A flag turns true when its ad fails to load. The next click then builds and loads a fresh ad
     * before calling show. Both flags start false.
     */
    public boolean cashAdPending;
    public boolean boxAdPending;

    public final void withdrawSelectedCash() {
        // With no chip picked, selectedCash is still 0, so nothing happens.
        if (selectedCash <= 0) {
            return;
        }
        // The dialog maps 0.3, 0.4 and 0.5 to amount ids 1, 2 and 3 when the user confirms.
        showRealNameTip(selectedCash, openId);
    }

    /**
     * Runs from the page response after every field is set. needAnimation is passed on unchanged
     * to updateZeroPointViews.
     */
    public void populateViews(boolean needAnimation) {
        ImageLoader.loadImageWithPlaceholder(getActivity(), userIcon, binding.avatarImage,
                2131558407, 2131558407);
        binding.textSeven.setText(userName);
        setStatusBarView(binding.separatorView);
        binding.textSix.setText(String.valueOf(goldCoins));
        binding.textThree.setText("约" + cashBalance + "元");

        // A new group is created on each call. Every chip bound below joins it under the same
        // "single" key, with CashSelectListener receiving its callbacks.
        selectorGroup = new SelectorGroup();
        selectorGroup.setMode(1);
        selectorGroup.setListener(new CashSelectListener());
        cashSelector1 = binding.selectorFour;
        cashSelector1.bindGroup("single", selectorGroup);
        // The 0.4 and 0.5 chips are shown and bound only when the server sent that tier; otherwise
        // they are hidden.
        if (zeroPointFour != null) {
            binding.selectorSix.setVisibility(View.VISIBLE);
            cashSelector2 = binding.selectorSix;
            cashSelector2.bindGroup("single", selectorGroup);
        } else {
            binding.selectorSix.setVisibility(View.GONE);
        }
        if (zeroPointFive != null) {
            binding.selectorSeven.setVisibility(View.VISIBLE);
            cashSelector3 = binding.selectorSeven;
            cashSelector3.bindGroup("single", selectorGroup);
        } else {
            binding.selectorSeven.setVisibility(View.GONE);
        }

        goldSelector = binding.selectorFive;
        goldSelector.bindGroup("single", selectorGroup);
        scoreSelector = binding.selectorEight;
        scoreSelector.bindGroup("single", selectorGroup);

        ticketSelector1 = binding.selectorOne;
        ticketSelector1.bindGroup("single", selectorGroup);
        ticketSelector2 = binding.selectorTwo;
        ticketSelector2.bindGroup("single", selectorGroup);
        ticketSelector3 = binding.selectorThree;
        ticketSelector3.bindGroup("single", selectorGroup);
        ticketSelector4 = binding.selectorNine;
        ticketSelector4.bindGroup("single", selectorGroup);

        // Stretches imageTwo to the screen width in pixels with a fixed 720:207 aspect. For
        // example, width 1080 gives height 1080 / 720 * 207 = 310.5, cast to 310.
        ViewGroup.LayoutParams layoutParams = binding.imageTwo.getLayoutParams();
        float sDpi = ScreenUtils.getScreenWidthDp(getActivity());
        int mScreenWidthPixels = ScreenUtils.dp2px(getActivity(), sDpi);
        layoutParams.width = mScreenWidthPixels;
        layoutParams.height = (int) (layoutParams.width / 720.0F * 207.0F);
        binding.imageTwo.setLayoutParams(layoutParams);
        // With no adSpace, the loader gets an empty URL together with the same placeholder
        // resources.
        String adPicUrl = "";
        if (adSpace != null) {
            adPicUrl = adSpace.getAdPicUrl();
        }
        ImageLoader.loadImageWithPlaceholder(getActivity(), adPicUrl, binding.imageTwo,
                2131231219, 2131231219);

        //加载feed信息流
        if (bannerAd != null) {
            bannerAd.getCodeId();
            LogUtils.debug("csj","screendp:"+sDpi);
            // Loads the feed ad into frameContainer using the screen width in dp cut to an int, so
            // 392.7 becomes 392. This only happens when the server sent bannerAd.
            FeedAdManager.getInstance().loadFeedAd(getActivity(), "fe_my", "YOUR_FEED_AD_CODE_ID", 1, 2,
                    (int) sDpi, binding.frameContainer, "", BaseApplication.getInstance().getRegionCode());
        }

        // Tier and box views are updated last, after every chip is bound to the new group.
        updateZeroPointViews(needAnimation);
    }

    /**
     * Lays out the tier and box area and sets the chip states from the tiers' remaining counts.
     * When the data is present, it also (re)installs the withdraw-button and box click handlers
     * and the box pulse.
     */
    public final void updateZeroPointViews(final boolean needAnimation) {
        // scaleWidth is the screen width in pixels minus a dimension resource. layoutOne keeps a
        // 648:220 aspect using integer math, so 1000 gives 220000 / 648 = 339.
        int scaleWidth = ScreenUtils.dp2px(getContext(), ScreenUtils.getScreenWidthDp(getContext()))
                - getResources().getDimensionPixelSize(2131166252);
        ViewGroup.LayoutParams layoutParams = binding.layoutOne.getLayoutParams();
        layoutParams.height = scaleWidth * 220 / 648;
        binding.layoutOne.setLayoutParams(layoutParams);

        // The 0.3 tier is treated as the default: its values go into the shared fields before any
        // chip is picked.
        if (zeroPointThree != null) {
            selectedId = zeroPointThree.getId();
            bottomText = zeroPointThree.getBottomText();
            cashOutContent = zeroPointThree.getCash_out_content();
            watchAdTimes = zeroPointThree.getWatchAdTimes();
            canCashOut = zeroPointThree.isCanCashOut();
            if (canCashOut) {
                binding.textFive.setText(cashOutContent);
                binding.textEight.setText("立即提现");
            } else {
                binding.textFive.setText(bottomText);
                binding.textEight.setText("看广告提现");
            }
            cashOutTimes = zeroPointThree.getCashOutTimes();
            leftCashOutTimes = zeroPointThree.getLeftCashOutTimes();
            // Chip state follows the 0.3 tier's remaining count. At 10, selectorFour gets the true
            // first flag. From 1 to 9, only the other two are reset. At 0, the check moves to the
            // 0.4 tier, then the 0.5 tier, and the first of them with a count above 0 gets the
            // true flag. Example: 0.3 left 0 and 0.4 left 7 gives selectorSix (true, 7, false) and
            // selectorSeven (false, 0, false).
            if(leftCashOutTimes == 10){
                binding.selectorFour.updateState(true, 0, true);
                binding.selectorSix.updateState(false, leftCashOutTimes, false);
                binding.selectorSeven.updateState(false, leftCashOutTimes, false);
            }else if (leftCashOutTimes > 0) {
                binding.selectorSix.updateState(false, leftCashOutTimes, false);
                binding.selectorSeven.updateState(false, leftCashOutTimes, false);
            }else{
                // A missing tier counts as 0 remaining, so the check falls through to the next
                // tier.
                int zeroPointFourLeft = zeroPointFour != null ? zeroPointFour.getLeftCashOutTimes() : 0;
                if(zeroPointFourLeft > 0){
                    // The reward-dialog event is posted only on silent refreshes, and only when
                    // the 0.4 tier still has exactly 10 left.
                    if(!needAnimation){
                        if(zeroPointFourLeft == 10){
                            EventBusHelper2.getInstance().post(new ShowHomeTaskRewardDailogEvent());
                        }
                    }
                    binding.selectorSix.updateState(true, zeroPointFourLeft, false);
                    binding.selectorSeven.updateState(false, leftCashOutTimes, false);
                }else{
                    int zeroPointFiveLeft = zeroPointFive != null ? zeroPointFive.getLeftCashOutTimes() : 0;
                    if(zeroPointFiveLeft > 0){
                        binding.selectorSix.updateState(false, leftCashOutTimes, false);
                        binding.selectorSeven.updateState(true, zeroPointFiveLeft, false);
                    }else{
                        binding.selectorSix.updateState(false, leftCashOutTimes, false);
                        binding.selectorSeven.updateState(false, leftCashOutTimes, false);
                    }
                }
            }

            // Reinstalled on each refresh and only when the 0.3 tier exists. The choice of action
            // reads selectedCash and canCashOut at click time.
            binding.layoutSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An exact double comparison. It matches because the tag parses to the same
                    // double as the literal; "0.3" and "0.30" both parse to 0.3.
                    if (selectedCash == 0.3) {
                        if (canCashOut) {
                            // 上报提现埋点-
                            ClickReporter.reportClick(TrackingEvent.SMALL_CASH_WITHDRAW);
                            if (canCashOut) {
                                withdrawSelectedCash();
                            }
                        } else {
                            // 上报提现埋点-
                            ClickReporter.reportClick(TrackingEvent.SMALL_CASH_WATCH_AD);
                            // loadBoxAd replaces boxAdManager, so the show call below runs on the
                            // newly created instance.
                            if (null != boxAdManager) {
                                if (boxAdPending) {
                                    loadBoxAd("YOUR_REWARD_AD_CODE_ID");
                                }
                                boxAdManager.show(getActivity());
                            }
                        }
                    } else if (selectedCash == 0.4) {
                        if (canCashOut) {
                            if (canCashOut) {
                                withdrawSelectedCash();
                            }
                        } else {
                            if (null != boxAdManager) {
                                if (boxAdPending) {
                                    loadBoxAd("YOUR_REWARD_AD_CODE_ID");
                                }
                                boxAdManager.show(getActivity());
                            }
                        }
                    } else if (selectedCash == 0.5) {
                        if (canCashOut) {
                            if (canCashOut) {
                                withdrawSelectedCash();
                            }
                        } else {
                            if (null != boxAdManager) {
                                if (boxAdPending) {
                                    loadBoxAd("YOUR_REWARD_AD_CODE_ID");
                                }
                                boxAdManager.show(getActivity());
                            }
                        }
                    } else {
                        // Any other amount, such as 30, goes straight to the withdrawal dialog.
                        // With nothing picked, withdrawSelectedCash returns at once.
                        withdrawSelectedCash();
                    }
                }
            });
        }

        // Restarts the animation from scratch by cancelling and clearing it before setting the
        // file and playing.
        if (binding.animationView != null) {
            binding.animationView.cancelAnimation();
            binding.animationView.clearAnimation();
            binding.animationView.setAnimation("personal_five_rmb.json");
            binding.animationView.playAnimation();
        }

        // The box section runs only when the response carried smallBox.
        if (smallBox != null) {
            cashAmount = smallBox.getCash();
            binding.textTwo.setText(cashAmount + "元");

            tenBoxTotal = smallBox.getTenBoxTotal();
            updateWithdrawBackground();

            ViewGroup.LayoutParams params = binding.imageOne.getLayoutParams();
            // imageOne keeps 300/648 of scaleWidth, so 1000 gives 462 pixels.
            params.width = scaleWidth * 300 / 648;
            binding.imageOne.setLayoutParams(params);
            binding.textOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cashAmount is in whole yuan, so 29 shows the toast and 30 opens the dialog,
                    // passing 30.0 as the amount.
                    if (cashAmount >= 30) {
                        showRealNameTip(cashAmount, openId);
                    } else {
                        ToastUtil.show("满30元，才能提现");
                    }
                }
            });

            if (binding.animationView != null) {
                binding.animationView.cancelAnimation();
                binding.animationView.clearAnimation();
                binding.animationView.setAnimation("personal_five_rmb.json");
                binding.animationView.playAnimation();
            }

            // Pulses the box between scale 1 and 1.05 every 900 ms. repeatCount -1 keeps it
            // running until cancelled. It is stored in ringAnimator so the next refresh and the
            // ON_DESTROY observer can cancel it.
            if (ringAnimator != null) {
                ringAnimator.cancel();
            }
            RotateAnimator animatorFactory = AnimatorFactory.animate(binding.layoutTwo);
            animatorFactory.scale(1f, 1.05f, 1f);
            animatorFactory.interpolator(new LinearInterpolator());
            animatorFactory.repeatCount(-1);
            animatorFactory.onStop(new AnimatorStopListener() {
                @Override
                public void onStop() {
                }
            });
            animatorFactory.duration(900);
            ringAnimator = animatorFactory.start();

            binding.layoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops rapid repeat taps so a double tap cannot open two ads.
                    if (ClickUtils.isFastClick()) return;
                    // 上报埋点
                    ClickReporter.reportClick(TrackingEvent.BOX_CLICK);
                    // The count comes from the smallBox of the last page load, not from the
                    // boxTotal field that the ad-times reply writes.
                    boxTotal = smallBox.getBoxTotal();
                    if (boxTotal >= 59) {
                        ToastUtil.show("广告加载中....");
                    } else {
                        // A verified reward from this ad calls requestAddAdTimes, which refreshes
                        // the box counters and background.
                        if (null != cashAdManager) {
                            if (cashAdPending) {
                                loadCashAd("YOUR_REWARD_AD_CODE_ID");
                            }
                            cashAdManager.show(getActivity());
                        }
                    }
                }
            });
        }
    }

    /**
     * Picks one drawable per tenBoxTotal value from 0 to 10. Anything outside that range, such as
     * -1 or 11, shows the same image as 0.
     */
    public final void updateWithdrawBackground() {
        // Guards against a binding without the image before any background is set.
        if (null == binding.imageOne) {
            return;
        }
        if (tenBoxTotal == 0) {
            binding.imageOne.setBackgroundResource(2131231229);
        } else if (tenBoxTotal == 1) {
            binding.imageOne.setBackgroundResource(2131231230);
        } else if (tenBoxTotal == 2) {
            binding.imageOne.setBackgroundResource(2131231232);
        } else if (tenBoxTotal == 3) {
            binding.imageOne.setBackgroundResource(2131231233);
        } else if (tenBoxTotal == 4) {
            binding.imageOne.setBackgroundResource(2131231234);
        } else if (tenBoxTotal == 5) {
            binding.imageOne.setBackgroundResource(2131231235);
        } else if (tenBoxTotal == 6) {
            binding.imageOne.setBackgroundResource(2131231236);
        } else if (tenBoxTotal == 7) {
            binding.imageOne.setBackgroundResource(2131231237);
        } else if (tenBoxTotal == 8) {
            binding.imageOne.setBackgroundResource(2131231238);
        } else if (tenBoxTotal == 9) {
            binding.imageOne.setBackgroundResource(2131231239);
        } else if (tenBoxTotal == 10) {
            binding.imageOne.setBackgroundResource(2131231231);
        } else {
            binding.imageOne.setBackgroundResource(2131231229);
        }
    }

    /**
     * Each call builds a new RewardAd and replaces cashAdManager, so callbacks from this load
     * drive cashAdPending. Only a verified reward is credited, through requestAddAdTimes.
     */
    public final void loadCashAd(String codeId) {
        cashAdManager = RewardAd.create();
        cashAdManager.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {
                // Clears the retry flag so the next box click shows this ad directly.
                cashAdPending = false;
            }

            @Override
            public void onAdFailed() {
                // Marks the ad for reload on the next box click.
                cashAdPending = true;
            }

            @Override
            public void onRewardVerify(boolean isRewardValid, String extraPayloadOrError) {
                // An invalid reward verification does nothing, so no server call is made.
                if (isRewardValid) {
                    requestAddAdTimes();
                }
            }

            @Override
            public void onAdClosed() {

            }
        });
        cashAdManager.load(getActivity(), codeId, "qt_jl", true, "");
    }

    /**
     * Mirrors loadCashAd for boxAdManager and boxAdPending. A verified reward credits the tier
     * through requestCashAdTimes.
     */
    public final void loadBoxAd(String codeId) {
        boxAdManager = RewardAd.create();
        boxAdManager.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {
                boxAdPending = false;
            }

            @Override
            public void onAdFailed() {
                boxAdPending = true;
            }

            @Override
            public void onRewardVerify(boolean isRewardValid, String extraPayloadOrError) {
                if (isRewardValid) {
                    // selectedId is read when the reward arrives, so the tier chosen at that
                    // moment gets the credit.
                    requestCashAdTimes(selectedId);
                }
            }

            @Override
            public void onAdClosed() {

            }
        });
        boxAdManager.load(getActivity(), codeId, "qt_jl", true, "");
    }

    /**
     * Called from onViewCreated. Apart from debug logs, only ON_DESTROY acts: it cancels both
     * pulses and nulls them, so a later refresh has no stale animator to cancel.
     */
    public final void registerLifecycleObserver() {
        Lifecycle lifecycle = getLifecycle();
        lifecycle.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void create() {
                LogUtils.debug("zlj", "personalOriginFragment onCreate");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void resume() {
                LogUtils.debug("zlj", "personalOriginFragment onResume");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void start() {
                LogUtils.debug("zlj", "personalOriginFragment onStart");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void pause() {
                LogUtils.debug("zlj", "personalOriginFragment onPause");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void stop() {
                LogUtils.debug("zlj", "personalOriginFragment onStop");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void destroy() {
                LogUtils.debug("zlj", "personalOriginFragment onDestroy");
                if (ringAnimator != null) {
                    ringAnimator.cancel();
                    ringAnimator = null;
                }
                if (cashAnimator != null) {
                    cashAnimator.cancel();
                    cashAnimator = null;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The layout behind FragmentPersonalOriginBinding.
        return R.layout.fragment_personal_origin;
    }

    @Override
    public void initView(View rootView) {
        initData();
    }

    @Override
    public void initData() {
        // needAnimation true makes the first load show the loading and error states and blocks the
        // 0.4 reward-dialog event.
        requestPersonalDetail(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoldCoinAccount(final UpdateGoldCoinAcount updateGoldCoinAcount) {
        if (updateGoldCoinAcount != null) {
            cashBalance = updateGoldCoinAcount.getCash();
            goldCoins = updateGoldCoinAcount.getGoldeCoins();
            binding.textSix.setText(String.valueOf(goldCoins));
            binding.textThree.setText("约" + cashBalance + "元");

            // The chips themselves, since the selector fields stay null until the first load and
            // for a tier the server did not send.
            binding.selectorFour.setSelected(false);
            binding.selectorSix.setSelected(false);
            binding.selectorSeven.setSelected(false);
            binding.selectorFive.setSelected(false);
            binding.selectorEight.setSelected(false);

            binding.selectorOne.setSelected(false);
            binding.selectorTwo.setSelected(false);
            binding.selectorThree.setSelected(false);
            binding.selectorNine.setSelected(false);

            // Reloads with needAnimation false, so no loading overlay appears and the 0.4
            // reward-dialog rule can fire.
            requestPersonalDetail(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerLifecycleObserver();
        bindClickListeners();
        loadCashAd("YOUR_REWARD_AD_CODE_ID");
        loadBoxAd("YOUR_REWARD_AD_CODE_ID");
    }

    /**
     * Sets an empty argument bundle; nothing is read from it in this class.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        PersonalOriginFragment fragment = new PersonalOriginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGoldCoinAndCash(final AddGoldCoinEvent addGoldCoinEvent) {
        if (addGoldCoinEvent != null) {
            cashBalance = addGoldCoinEvent.getCash();
            goldCoins = addGoldCoinEvent.getGoldCoins();
        }
        binding.textSix.setText(String.valueOf(goldCoins));
        binding.textThree.setText("约" + cashBalance + "元");
    }


    /**
     * Wires the views whose actions do not depend on server data. The withdraw button, box and
     * textOne are wired in updateZeroPointViews instead.
     */
    public final void bindClickListeners() {
        binding.imageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        binding.textFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeat taps from opening the description screen twice.
                if (ClickUtils.isFastClick()) return;
                Intent intent = new Intent(getActivity(), GetCashDescActivity.class);
                startActivity(intent);
            }
        });
        binding.imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing without adSpace. Otherwise it opens the web screen with the jump
                // URL under the "url" extra and reports the click.
                if (adSpace != null) {
                    String jumpUrl = adSpace.getJumpUrl();
                    Intent intent = new Intent(getActivity(), EasyWebActivity.class);
                    intent.putExtra("url", jumpUrl);
                    startActivity(intent);
                    ClickReporter.reportClick(TrackingEvent.AD_SPACE_CLICK);
                }
            }
        });

        binding.layoutFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts index 1 for whichever subscriber handles JumpFragmentEvent; the fragment
                // itself does not switch.
                EventBusHelper2.getInstance().post(new JumpFragmentEvent(1));
            }
        });


        binding.layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper2.getInstance().post(new JumpFragmentEvent(2));
                ClickReporter.reportClick(TrackingEvent.JUMP_TAB_TWO_CLICK);
            }
        });

        binding.layoutFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StepToolActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Handles the chip group's callbacks. resolveLabel gets the chip label as a decimal string and
     * reports the pick. For the 0.3, 0.4 and 0.5 tiers, it copies that tier into the shared
     * fields, restarts the button pulse and updates the button text. For larger amounts it returns
     * a message, which is non-empty when the amount is pending review or above the balance.
     */
    public class CashSelectListener implements SelectorGroup.SelectorListener {

        @Override
        public String resolveLabel(String label) {
            LogUtils.debug("kao", " isCouldSelect.." + label);
            // Every comparison parses the label again. A non-numeric label throws
            // NumberFormatException here.
            if (Double.parseDouble(label) == 0.3) {
                // 上报0.3元提现埋点-
                ClickReporter.reportClick(TrackingEvent.SELECT_CASH_0_3);
            } else if (Double.parseDouble(label) == 0.4) {
                ClickReporter.reportClick(TrackingEvent.SELECT_CASH_0_4);
            } else if (Double.parseDouble(label) == 0.5) {
                ClickReporter.reportClick(TrackingEvent.SELECT_CASH_0_5);
            } else if (Double.parseDouble(label) == 30.0) {
                ClickReporter.reportClick(TrackingEvent.SELECT_CASH_30);
            } else if (Double.parseDouble(label) == 50.0) {
                ClickReporter.reportClick(TrackingEvent.SELECT_CASH_50);
            } else if (Double.parseDouble(label) == 100.0) {
                ClickReporter.reportClick(TrackingEvent.SELECT_CASH_100);
            }
            if (Double.parseDouble(label) != 200.0 && Double.parseDouble(label) != 250.0) {
                Double.parseDouble(label);
            }
            // Loads the 0.3 tier into the shared fields that the withdraw button and the box-ad
            // reward read.
            if (Double.parseDouble(label) == 0.3) {
                selectedId = zeroPointThree.getId();
                watchAdTimes = zeroPointThree.getWatchAdTimes();
                bottomText = zeroPointThree.getBottomText();
                cashOutTimes = zeroPointThree.getCashOutTimes();
                leftCashOutTimes = zeroPointThree.getLeftCashOutTimes();
                canCashOut = zeroPointThree.isCanCashOut();
                cashOutContent = zeroPointThree.getCash_out_content();

                binding.layoutSix.setVisibility(View.VISIBLE);
                binding.layoutSix.setVisibility(View.GONE);
                // Posted on every 0.3 pick, regardless of the tier's counts.
                EventBusHelper2.getInstance().post(new ShowHomeTaskRewardDailogEvent());

                // Cancels the previous pulse first, so only one pulse runs on layoutSix.
                if (cashAnimator != null) {
                    cashAnimator.cancel();
                }

                RotateAnimator animatorFactory = AnimatorFactory.animate(binding.layoutSix);
                animatorFactory.scale(1f, 1.05f, 1f);
                animatorFactory.interpolator(new LinearInterpolator());
                animatorFactory.repeatCount(-1);
                animatorFactory.onStop(new AnimatorStopListener() {
                    @Override
                    public void onStop() {

                    }
                });
                animatorFactory.duration(900);
                cashAnimator = animatorFactory.start();
                if (canCashOut) {
                    binding.textEight.setText("立即提现");
                    binding.textFive.setText(cashOutContent);
                } else {
                    binding.textEight.setText("看广告提现");
                    binding.textFive.setText(bottomText);
                }
                return "";
            } else if (Double.parseDouble(label) == 0.4) {
                // Loads the 0.4 tier into the shared fields.
                selectedId = zeroPointFour.getId();
                watchAdTimes = zeroPointFour.getWatchAdTimes();
                bottomText = zeroPointFour.getBottomText();
                cashOutTimes = zeroPointFour.getCashOutTimes();
                leftCashOutTimes = zeroPointFour.getLeftCashOutTimes();
                canCashOut = zeroPointFour.isCanCashOut();
                cashOutContent = zeroPointFour.getCash_out_content();

                // The button is shown only once the 0.3 tier has nothing left; for example, 2 left
                // hides it. If the 0.3 tier is missing, visibility is left as it was.
                if (zeroPointThree != null) {
                    int leftCashTimes = zeroPointThree.getLeftCashOutTimes();
                    if (leftCashTimes > 0) {
                        binding.layoutSix.setVisibility(View.GONE);
                    } else {
                        binding.layoutSix.setVisibility(View.VISIBLE);
                    }
                }

                if (cashAnimator != null) {
                    cashAnimator.cancel();
                }

                RotateAnimator animatorFactory = AnimatorFactory.animate(binding.layoutSix);
                animatorFactory.scale(1f, 1.05f, 1f);
                animatorFactory.interpolator(new LinearInterpolator());
                animatorFactory.repeatCount(-1);
                animatorFactory.onStop(new AnimatorStopListener() {
                    @Override
                    public void onStop() {

                    }
                });
                animatorFactory.duration(900);
                cashAnimator = animatorFactory.start();
                if (canCashOut) {
                    binding.textEight.setText("立即提现");
                    binding.textFive.setText(cashOutContent);
                } else {
                    binding.textEight.setText("看广告提现");
                    binding.textFive.setText(bottomText);
                }
                return "";
            } else if (Double.parseDouble(label) == 0.5) {
                selectedId = zeroPointFive.getId();
                watchAdTimes = zeroPointFive.getWatchAdTimes();
                bottomText = zeroPointFive.getBottomText();
                cashOutTimes = zeroPointFive.getCashOutTimes();
                leftCashOutTimes = zeroPointFive.getLeftCashOutTimes();
                canCashOut = zeroPointFive.isCanCashOut();
                cashOutContent = zeroPointFive.getCash_out_content();

                // Same gate one tier up: the 0.5 button appears only when the 0.4 tier has 0 left.
                if (zeroPointFour != null) {
                    int leftCashTimes = zeroPointFour.getLeftCashOutTimes();
                    if (leftCashTimes > 0) {
                        binding.layoutSix.setVisibility(View.GONE);
                    } else {
                        binding.layoutSix.setVisibility(View.VISIBLE);
                    }
                }

                if (cashAnimator != null) {
                    cashAnimator.cancel();
                }

                RotateAnimator animatorFactory = AnimatorFactory.animate(binding.layoutSix);
                animatorFactory.scale(1f, 1.05f, 1f);
                animatorFactory.interpolator(new LinearInterpolator());
                animatorFactory.repeatCount(-1);
                animatorFactory.onStop(new AnimatorStopListener() {
                    @Override
                    public void onStop() {

                    }
                });
                animatorFactory.duration(900);
                cashAnimator = animatorFactory.start();
                if (canCashOut) {
                    binding.textEight.setText("立即提现");
                    binding.textFive.setText(cashOutContent);
                } else {
                    binding.textEight.setText("看广告提现");
                    binding.textFive.setText(bottomText);
                }
                return "";
            } else if (got3000 && Double.parseDouble(label) == 30.0) {
                binding.textFive.setText("提现成功，正在审核中");
                binding.layoutSix.setVisibility(View.GONE);
                return "提现成功，正在审核中";
            } else if (got5000 && Double.parseDouble(label) == 50.0) {
                binding.textFive.setText("提现成功，正在审核中");
                binding.layoutSix.setVisibility(View.GONE);
                return "提现成功，正在审核中";
            } else if (got10000 && Double.parseDouble(label) == 100.0) {
                binding.textFive.setText("提现成功，正在审核中");
                binding.layoutSix.setVisibility(View.GONE);
                return "提现成功，正在审核中";
            } else if (withdrew200 && Double.parseDouble(label) == 200.0) {
                binding.textFive.setText("提现成功，正在审核中");
                binding.layoutSix.setVisibility(View.GONE);
                return "提现成功，正在审核中";
            } else if (withdrew250 && Double.parseDouble(label) == 250.0) {
                binding.textFive.setText("提现成功，正在审核中");
                binding.layoutSix.setVisibility(View.GONE);
                return "提现成功，正在审核中";
            } else if (withdrew500 && Double.parseDouble(label) == 500.0) {
                binding.textFive.setText("提现成功，正在审核中");
                binding.layoutSix.setVisibility(View.GONE);
                return "提现成功，正在审核中";
            } else if (Double.parseDouble(label) <= cashBalance) {
                binding.textFive.setText("");
                return "";
            } else {
                if (Double.parseDouble(label) == 0.3) {
                    binding.textFive.setText(String.format("现金币不足，快去赚金币吧", 0.3));
                    binding.layoutSix.setVisibility(View.GONE);
                    return "现金余额不足0.3";
                } else if (Double.parseDouble(label) == 30.0) {
                    binding.textFive.setText(String.format("现金币不足，快去赚金币吧", 30));
                    binding.layoutSix.setVisibility(View.GONE);
                    return "现金余额不足30";
                } else if (Double.parseDouble(label) == 50.0) {
                    binding.textFive.setText(String.format("现金币不足，快去赚金币吧", 50));
                    binding.layoutSix.setVisibility(View.GONE);
                    return "现金余额不足50";
                } else if (Double.parseDouble(label) == 100.0) {
                    binding.textFive.setText(String.format("现金币不足，快去赚金币吧", 100));
                    binding.layoutSix.setVisibility(View.GONE);
                    return "现金余额不足100";
                } else if (Double.parseDouble(label) == 200.0) {
                    binding.textFive.setText(String.format("现金币不足，快去赚金币吧", 200));
                    binding.layoutSix.setVisibility(View.GONE);
                    return "现金余额不足200";
                } else if (Double.parseDouble(label) == 250) {
                    binding.textFive.setText(String.format("现金币不足，快去赚金币吧", 250));
                    binding.layoutSix.setVisibility(View.GONE);
                    return "现金余额不足250";
                } else if (Double.parseDouble(label) == 500) {
                    binding.textFive.setText(String.format("现金币不足，快去赚金币吧", 500));
                    binding.layoutSix.setVisibility(View.GONE);
                    return "现金余额不足500";
                }
                // An amount above the balance that is not in the list clears the text and returns
                // an empty string.
                binding.textFive.setText("");
                return "";
            }
        }

        @Override
        public void onSelectionChanged(String label, String tag, boolean selected, String value) {
            selectedCashSelector = selectorGroup.getSelector(label);
            if (null != selectedCashSelector) {
                selectedCash = Double.parseDouble(selectedCashSelector.getSelectorTag());
                LogUtils.debug("kao", "selectCash:" + selectedCash + "  " + value);
            }
        }
    }

    /**
     * Credits a watched cash ad. The reply carries new box totals, which update the box text and
     * background. A reply without data shows its errMsg when that is not empty. Errors are
     * dropped.
     */
    public final void requestAddAdTimes() {
        ApiClient.getInstance().addPersonalBoxAdTimes(new AddPersonalAdTimesRequest())
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<AddPersonalBoxAdTimesResponse>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddPersonalBoxAdTimesResponse addPersonalAdTimesResponse) {
                        // A null reply or null data leaves the box counters unchanged.
                        if (addPersonalAdTimesResponse != null) {
                            AddPersonalBoxAdTimesResponse.DataEntity dataEntity = addPersonalAdTimesResponse.getData();
                            if (dataEntity != null) {
                                boxTotal = dataEntity.getBoxTotal();
                                tenBoxTotal = dataEntity.getTenBoxTotal();
                                cashAmount = dataEntity.getCash();
                                binding.textTwo.setText(cashAmount + "元");

                                updateWithdrawBackground();
                            } else {
                                if (!TextUtils.isEmpty(addPersonalAdTimesResponse.errMsg)) {
                                    ToastUtil.show(addPersonalAdTimesResponse.errMsg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the tier id to credit a watched box ad. The reply describes that tier after the credit
     * and is copied into the shared fields and the matching tier object, then into the button
     * text.
     */
    public final void requestCashAdTimes(int selectId) {
        AddPersonalAdTimesRequest addPersonalAdTimesRequest = new AddPersonalAdTimesRequest();
        addPersonalAdTimesRequest.setAmount_id(selectId);

        ApiClient.getInstance().addPersonalCashAdTimes(addPersonalAdTimesRequest)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<AddPersonalCashAdTimesResponse>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddPersonalCashAdTimesResponse addPersonalAdTimesResponse) {
                        if (addPersonalAdTimesResponse != null) {
                            AddPersonalCashAdTimesResponse.DataEntity dataEntity = addPersonalAdTimesResponse.getData();
                            if (dataEntity != null) {
                                selectedId = dataEntity.getId();
                                watchAdTimes = dataEntity.getWatchAdTimes();
                                bottomText = dataEntity.getBottomText();
                                cashOutTimes = dataEntity.getCashOutTimes();
                                leftCashOutTimes = dataEntity.getLeftCashOutTimes();
                                canCashOut = dataEntity.isCanCashOut();
                                cashOutContent = dataEntity.getCash_out_content();
                                // Writes the reply back into the tier with the same id (1, 2 or
                                // 3), so a later chip pick reads the new counts. An unknown id
                                // updates only the shared fields.
                                if (selectedId == 1) {
                                    if (zeroPointThree != null) {
                                        zeroPointThree.setId(selectedId);
                                        zeroPointThree.setWatchAdTimes(watchAdTimes);
                                        zeroPointThree.setBottomText(bottomText);
                                        zeroPointThree.setCashOutTimes(cashOutTimes);
                                        zeroPointThree.setLeftCashOutTimes(leftCashOutTimes);
                                        zeroPointThree.setCash_out_content(cashOutContent);
                                        zeroPointThree.setCanCashOut(canCashOut);
                                    }
                                } else if (selectedId == 2) {
                                    if (zeroPointFour != null) {
                                        zeroPointFour.setId(selectedId);
                                        zeroPointFour.setWatchAdTimes(watchAdTimes);
                                        zeroPointFour.setBottomText(bottomText);
                                        zeroPointFour.setCashOutTimes(cashOutTimes);
                                        zeroPointFour.setLeftCashOutTimes(leftCashOutTimes);
                                        zeroPointFour.setCash_out_content(cashOutContent);
                                        zeroPointFour.setCanCashOut(canCashOut);
                                    }
                                } else if (selectedId == 3) {
                                    if (zeroPointFive != null) {
                                        zeroPointFive.setId(selectedId);
                                        zeroPointFive.setWatchAdTimes(watchAdTimes);
                                        zeroPointFive.setBottomText(bottomText);
                                        zeroPointFive.setCashOutTimes(cashOutTimes);
                                        zeroPointFive.setLeftCashOutTimes(leftCashOutTimes);
                                        zeroPointFive.setCash_out_content(cashOutContent);
                                        zeroPointFive.setCanCashOut(canCashOut);
                                    }
                                }

                                // The view checks keep the text update from running against a
                                // missing view.
                                if (binding.textEight != null) {
                                    if (canCashOut) {
                                        binding.textEight.setText("立即提现");
                                        if (binding.textFive != null) {
                                            binding.textFive.setText(cashOutContent);
                                        }
                                    } else {
                                        binding.textEight.setText("看广告提现");
                                        if (binding.textFive != null) {
                                            binding.textFive.setText(bottomText);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求个人信息
     */
    public final void requestPersonalDetail(final boolean needAnimation) {
        // The request runs on the IO scheduler and results arrive on the main thread.
        // needAnimation decides whether the load-state overlay tracks the request; silent
        // refreshes leave the current views in place.
        ApiClient.getInstance().personal(new PersonalDetailRequest())
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<PersonalResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.debug("pwp", "onError.." + e.getMessage());
                        if (needAnimation) {
                            // Only the first load switches to the error state. A failed silent
                            // refresh just logs.
                            LoadStateHelper.showCallback(loadService, ErrorState.class);
                        }
                    }

                    @Override
                    public void onNext(PersonalResponse response) {
                        if (needAnimation) {
                            // The success state is shown before the data is checked, so a reply
                            // without data still clears the overlay.
                            LoadStateHelper.showSuccess(loadService);
                        }
                        LogUtils.debug("pwp", String.valueOf(response.getData()));
                        PersonalResponse.DataEntity dataEntity = response.getData();
                        // Missing data leaves every field and view as it was.
                        if (dataEntity != null) {
                            adSpace = dataEntity.getAdSpace();
                            cashBalance = dataEntity.getCashs();
                            goldCoins = dataEntity.getGoldCoins();
                            userIcon = dataEntity.getUserIcon();
                            userName = dataEntity.getUserName();
                            openId = dataEntity.getOpen_id();
                            got30Access = dataEntity.isGot30Access();
                            got30 = dataEntity.isGot30();
                            got3000 = dataEntity.isGot3000();
                            got5000 = dataEntity.isGot5000();
                            got10000 = dataEntity.isGot10000();
                            bannerAd = dataEntity.getBannerAd();
                            zeroPointThree = dataEntity.getZeroPointThree();
                            zeroPointFour = dataEntity.getZeroPointFour();
                            zeroPointFive = dataEntity.getZeroPointFive();
                            smallBox = dataEntity.getSmallBox();
                            // All fields are set before populateViews, because it and
                            // updateZeroPointViews read them.
                            populateViews(needAnimation);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the loading state as soon as the first request is subscribed.
                        if (needAnimation) {
                            LoadStateHelper.showCallback(loadService, LoadingState.class);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the real-name dialog. On confirm, it opens the WeChat binding screen with the amount,
     * watchAdTimes and openId, then dismisses the dialog. watchAdTimes is read at confirm time
     * from the shared field.
     */
    public final void showRealNameTip(final double cash, final String openId) {
        final RealNameTipDialog tipDialog = new RealNameTipDialog();
        tipDialog.setListener(new RealNameTipDialog.ClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(getActivity(), BindWXActivity.class);
                // Only 0.3, 0.4 and 0.5 carry an amountId (1, 2, 3). Box withdrawals such as 30
                // send only the cash amount.
                if (cash == 0.3) {
                    intent.putExtra("amountId", 1);
                } else if (cash == 0.4) {
                    intent.putExtra("amountId", 2);
                } else if (cash == 0.5) {
                    intent.putExtra("amountId", 3);
                }
                intent.putExtra("cash", cash);
                intent.putExtra("watchAdTimes", watchAdTimes);
                intent.putExtra("open_id", openId);
                startActivity(intent);
                tipDialog.dismiss();
            }
        });
        // Needs an attached activity, because getActivity is dereferenced to reach its fragment
        // manager.
        tipDialog.show(getActivity().getSupportFragmentManager(), "realnametip");
    }
}
