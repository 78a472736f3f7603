/*
 * Runs the home screen, which combines a step counter with coin rewards. loadHomeData fetches the
 * home payload through ApiClient. renderHomeData binds that payload to the FragmentHomeBinding
 * views and wires their clicks, while countdown, step-polling and tip timers keep parts of the
 * screen moving between loads. Taps on bubbles, fruit, banners and tasks each send their own
 * request, and the replies open reward dialogs whose completion calls addGoldCoin; it posts an
 * AddGoldCoinEvent that updateGoldCoinAndCash turns back into the coin and cash text. A chain of
 * onboarding dialogs is driven by showNextDialog from the static AdState.dialogStage plus
 * per-stage SpUtils flags, and dialog callbacks move the chain on through tryShowDialogs.
 */
package com.garlalix.home;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlalix.base.BaseApplication;
import com.garlalix.base.BaseFragment;
import com.garlalix.base.bean.AdBean;
import com.garlalix.base.eventbus.AddGoldCoinEvent;
import com.garlalix.base.eventbus.FruitAddEvent;
import com.garlalix.base.eventbus.HomeCountDownEvent;
import com.garlalix.base.eventbus.HomeDataSuccessEvent;
import com.garlalix.base.eventbus.JumpFragmentEvent;
import com.garlalix.base.eventbus.ShowHomeTaskRewardDailogEvent;
import com.garlalix.base.eventbus.ShowRandRedBagDailogEvent;
import com.garlalix.base.eventbus.UpdateStepEvent;
import com.garlalix.base.network.ad.dialog.AppUpdateDialog;
import com.garlalix.base.network.ad.dialog.BaseAdDialog;
import com.garlalix.base.network.ad.dialog.DoubleCoinDialog;
import com.garlalix.base.network.ad.dialog.FruitBadDialog;
import com.garlalix.base.network.ad.dialog.FruitGetDialog;
import com.garlalix.base.network.ad.dialog.MakeMoreMoneyDialog;
import com.garlalix.base.network.ad.dialog.MakeMoreMoneyDialogStyle1;
import com.garlalix.base.network.ad.dialog.NewUserGoldCoinDialog;
import com.garlalix.base.network.ad.dialog.NewUserRedPkgDialog;
import com.garlalix.base.network.ad.dialog.NotTimeSignDialog;
import com.garlalix.base.network.ad.dialog.RewardGoldCoinDialog;
import com.garlalix.base.network.ad.dialog.SignDialog;
import com.garlalix.base.network.addgoldcoin.bean.AddGoldCoinRequest;
import com.garlalix.base.network.addgoldcoin.bean.AddGoldCoinResponse;
import com.garlalix.base.network.webview.EasyWebActivity;
import com.garlalix.base.network.webview.turntable.TurnTableWebViewActivity;
import com.garlalix.base.utils.SpanUtils;
import com.garlalix.base.view.SportView;
import com.garlalix.home.adapter.HomeAdItemAdapter;
import com.garlalix.home.databinding.FragmentHomeBinding;
import com.garlalix.home.fruit.FruitAdapter;
import com.garlalix.home.request.BubbleClickRequest;
import com.garlalix.home.request.HomeAddFruitRequest;
import com.garlalix.home.request.HomeGetFruitRequest;
import com.garlalix.home.request.HomeRequest;
import com.garlalix.home.request.HomeTongLanAdRequest;
import com.garlalix.home.request.SignMoreRequest;
import com.garlalix.home.response.AppUpdateInfo;
import com.garlalix.home.response.BubbleClickResponse;
import com.garlalix.home.response.HomeAddFruitResponse;
import com.garlalix.home.response.HomeDialogInfoResponse;
import com.garlalix.home.response.HomeGetFruitResponse;
import com.garlalix.home.response.HomeResponse;
import com.garlalix.home.response.HomeTongLanAdResponse;
import com.garlalix.home.response.SignResponse;
import com.garlalix.step.lib.ISportStepInterface;
import com.garlalix.step.lib.TodayStepService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityUtils;
import unnamed.AddGoldCoinHelper;
import unnamed.AdState;
import unnamed.AndroidSchedulers;
import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.ApiClient;
import unnamed.AppUpdater;
import unnamed.ClickReporter;
import unnamed.ClickUtils;
import unnamed.CountdownTimer;
import unnamed.Disposable;
import unnamed.ErrorState;
import unnamed.EventBusHelper2;
import unnamed.EventNames;
import unnamed.EventReporter;
import unnamed.GuideBuilder;
import unnamed.GuideComponent;
import unnamed.GuidePopup;
import unnamed.InterstitialAdManager2;
import unnamed.IoScheduler;
import unnamed.LoadStateHelper;
import unnamed.LoadingState;
import unnamed.LogUtils;
import unnamed.MathUtils;
import unnamed.ResponseObserver;
import unnamed.RewardAdManager;
import unnamed.RotateAnimator;
import unnamed.ScreenUtils;
import unnamed.SeedUtils;
import unnamed.SignAdManager;
import unnamed.SpUtils;
import unnamed.StepServiceLauncher;
import unnamed.Subscribe;
import unnamed.TickCountdownTimer;
import unnamed.TimerManager;
import unnamed.ToastUtil;
import unnamed.TrackingEvent;
import unnamed.UserManager;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {

    public AdBean bannerAd;
    public FruitAdapter fruitAdapter;
    /**
     * Replaced on each requestFruitGet reply together with fruitBannerAd. Either fruit dialog
     * opens only when both ads are non-null, because their code ids are passed into the dialog.
     */
    public AdBean fruitRewardAd;
    public AdBean fruitBannerAd;
    /**
     * Copied from the last fruit reply and false before any reply. fruitAddEventUpdateData
     * compares it with each event's source to decide whether addFruit runs.
     */
    public boolean careRewardAdFruit;
    public String dialogShowContent;
    public ArrayList<HomeResponse.FruitBean> fruitList;
    /**
     * Holds the repeating scale animation on the cash-out button, not on the turntable.
     * renderHomeData creates it only while the field is null, so re-renders keep the first
     * animation; onDestroy cancels and clears it.
     */
    public AnimatorFactory turntableAnimator;
    /**
     * Current red packet dialog. showDoubleCoin calls onDestroy on any previous instance and
     * replaces it before showing a new one, and the reward listener dismisses it through this
     * field.
     */
    public NewUserRedPkgDialog newUserRedPkgDialog;
    /**
     * Latest payload from requestHomeDialogInfo. refreshSignInfo reads it and its SignDialogInfo
     * without null checks, so the sign click paths depend on that request having succeeded first.
     */
    public HomeDialogInfoResponse.DataEntity homeDialogInfo;
    public CountDownTimer cashOutTimer;
    /**
     * Seconds left on the new-user cash-out countdown. The runnable in startCashOutCountDown
     * writes it to "time_cashout" on each tick and decrements it only while cashOutRunning is
     * true.
     */
    public int cashOutCountDown;
    /**
     * Handler and runnable pair for the cash-out tick loop. startCashOutCountDown removes the old
     * runnable before creating a new pair, and onDestroy removes it and nulls both.
     */
    public Handler cashOutHandler;
    public Runnable cashOutRunnable;
    /**
     * Assigned only in showSignDialog, whose null check makes any later call return early once an
     * instance exists. requestSign and the sign ad callback dismiss the dialog through this field.
     */
    public SignDialog signDialog;
    public DoubleCoinDialog doubleCoinDialog;
    /**
     * Disposable for the walk-tip timer. startWalkTipsAnim disposes the previous one before
     * starting another, and onDestroy disposes the last one.
     */
    public Disposable walkTipsSubscription;
    public int keepSignDay;
    public int leftSignTime;
    public int leftSignDay;
    public AdBean signBannerAd;
    /**
     * Written from the sign reply. The local variable of the same name in onBubbleClick shadows
     * it, so bubble handling reads the bubble reply's value instead.
     */
    public int nextAction;
    public String lotteryTurntableUrl;
    public Disposable subscription;
    //未开始签到弹窗
    public NotTimeSignDialog notTimeSignDialog;
    public GuidePopup fruitGuide;
    /**
     * True between the guide's onShown and onDismiss callbacks; showFruitGuide returns early while
     * it is set.
     */
    public boolean fruitGuideShowing;
    public SportView sportView;
    /**
     * 用于百分比设置
     */
    public int sportStep;
    /**
     * Binder proxy set in bindStepService's connection callback. SportStepCallback skips the read
     * while it is null but keeps rescheduling.
     */
    public ISportStepInterface stepService;
    public HomeAdItemAdapter dailyTaskAdapter;
    public HomeAdItemAdapter awardAdapter;
    /**
     * Overwritten on each bubble-click reply with the ads it carries, even when they are null.
     */
    public AdBean mkMoreMoneyAd;
    public AdBean ylhMkMoreMoneyAd;
    public AdBean mkMoreMoneyBottomAd;
    /**
     * Timer slots are offset by one from the bubbles: bubble1Timer counts for bubble2,
     * bubble2Timer for bubble3 and bubble3Timer for bubble4, with ids 1, 2 and 3. Each is stopped
     * before it is replaced.
     */
    public TickCountdownTimer bubble1Timer;
    public TickCountdownTimer bubble2Timer;
    public TickCountdownTimer bubble3Timer;
    /**
     * Sign countdown timer, created with 11 as its first argument by renderHomeData and
     * refreshSignInfo. onEventHomeSignCountDownEnd ignores HomeCountDownEvent values whose
     * getCountDownFrom() is 11.
     */
    public TickCountdownTimer signCountDownTimer;
    /**
     * Copied from the payload; the sign countdown is only restarted while this is positive.
     */
    public int signRemainingNum;
    public TickCountdownTimer taskTimer;
    /**
     * Current coin balance, set from the home payload and from each AddGoldCoinEvent.
     * requestTongLanAd passes it as the balance shown in the reward dialog.
     */
    public int goldCoins;
    public double cash;
    public AppUpdater appUpdater;
    /**
     * True from ON_RESUME until ON_STOP or ON_DESTROY; onEventHomeSignCountDownEnd reads it for
     * countdown id 10.
     */
    public boolean resumed;
    public AdBean redBagAd;
    /**
     * Step polling period in milliseconds. After the service connects, SportStepCallback reads the
     * count and re-posts message 0 every 3000 ms.
     */
    public long stepInterval = 3000L;
    /**
     * Handler bound to SportStepCallback; onDestroy removes all of its messages, which ends the
     * polling loop.
     */
    public Handler stepHandler = new Handler(new SportStepCallback());
    /**
     * Set by the sign dialog's onHighSign and cleared in onSignDismissed. The SignAdManager
     * callback passes it to addGoldCoinForReward, which turns true into the "senior" request type.
     */
    public boolean isSignShowing = false;
    /**
     * When false, the cash-out runnable keeps ticking and redrawing but stops decrementing. The
     * runnable clears it when the app is not in the foreground, and renderHomeData and ON_RESUME
     * set it again.
     */
    public boolean cashOutRunning = false;
    public boolean cashOutWasRunning = false;
    /**
     * Seven tips shown in rotation. startWalkTipsAnim picks one with tick % 7, so the array length
     * and that modulus must change together.
     */
    public String[] walkTips = {"每天一次性走完6000步最健康", "坚持21天走路，轻松瘦10斤", "走路是最好的长寿药",
            "大步快走，延寿5年", "走路要选好鞋子哦～", "饭后散步30分钟，重病风险降低一半", "走的最少，赚的最多～"};

    /**
     * Formats seconds as zero-padded mm:ss, and the % 3600 drops whole hours. For example, 3725
     * keeps 125 seconds, which is 2 minutes 5 seconds, giving "02:05"; 300 gives "05:00".
     */
    public static String formatCountDown(long secs) {
        long minute = secs % 3600 / 60;
        long second = secs % 60;
        String minuteStr = String.valueOf(minute);
        minuteStr = minute < 10 ? "0" + minuteStr : minuteStr;
        String secondStr = String.valueOf(second);
        secondStr = second < 10 ? "0" + secondStr : secondStr;
        return minuteStr + ":" + secondStr;
    }

    /**
     * Routes a tapped task or award row by its button text. "+8888" opens TurnTableWebViewActivity
     * with the jump URL plus "?userId=" and the user id, and does nothing when the URL is empty.
     * "+1000" posts JumpFragmentEvent(2), and any other text opens EasyWebActivity with the jump
     * URL as given. A running taskTimer is stopped and the task id reported before routing; a null
     * task is ignored.
     */
    public final void onAdTaskClick(HomeResponse.AdTask task) {
        if (task == null) {
            return;
        }
        if (taskTimer != null) {
            taskTimer.stop();
        }
        ClickReporter.reportClick(task.getId());
        String btnStr = task.getBtnStr();
        String jumpUrl = task.getJumpUrl();
        if ("+8888".equals(btnStr)) {
            if (!TextUtils.isEmpty(jumpUrl)) {
                String url = jumpUrl + "?userId=" + SeedUtils.getUserId();
                LogUtils.debug("rrr", "url=" + url);
                Intent intent = new Intent(getActivity(), TurnTableWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        } else if ("+1000".equals(btnStr)) {
            EventBusHelper2.getInstance().post(new JumpFragmentEvent(2));
        } else {
            Intent intent = new Intent(getActivity(), EasyWebActivity.class);
            intent.putExtra("url", jumpUrl);
            startActivity(intent);
        }
    }

    /**
     * Binds one home payload to the views and reattaches every click listener, so it can run again
     * on each refresh. The fruit, daily-task and award adapters are rebuilt from the payload's
     * lists on every call. With isInit false, as on countdown refreshes, it skips
     * HomeDataSuccessEvent and the fruit guide. With a null entity only the treasure box is set
     * up.
     */
    public final void renderHomeData(HomeResponse.DataEntity entity, boolean isInit) {
        EventReporter.create().reportEvent(EventNames.homefragmentRenderHomedata);
        if (entity != null) {
            EventReporter.create().reportEvent(EventNames.homefragmentRenderHomedataNotNull);
            setStatusBarView(binding.statusBarView);
            int goldCoins = entity.getGoldCoins();
            double cash = entity.getCash();
            String floatRedBagJumpUrl = entity.getFloatRedBagJumpUrl();
            this.goldCoins = goldCoins;
            // Only the first load announces the coins and floating red bag URL through
            // HomeDataSuccessEvent.
            if (isInit) {
                EventBusHelper2.getInstance().post(new HomeDataSuccessEvent(this.goldCoins, floatRedBagJumpUrl));
            }
            binding.tvCash.setText(String.valueOf(cash) + "元");
            // Coin conversion for the second text line: 12345 coins gives 12.345 from
            // MathUtils.divide, times 0.1 is 1.2345, and that is passed to MathUtils.round with 2
            // before "≈" and "元". updateGoldCoinAndCash repeats the same conversion.
            double coinValue = MathUtils.divide(goldCoins, 1000.0);
            SpanUtils utils = new SpanUtils();
            utils.append("我的现金币：");
            utils.setFontSize(12, true);
            utils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_8A8A8A));
            utils.append(String.valueOf(goldCoins));
            utils.setBold();
            utils.setFontSize(14, true);
            utils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_F4388A));
            utils.append("\n");
            utils.setLineHeight(70);
            utils.append("≈" + MathUtils.round(MathUtils.multiply(coinValue, 0.1), 2) + "元");
            utils.setBold();
            utils.setFontSize(14, true);
            utils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_F4388A));
            SpannableStringBuilder builder = utils.create();
            binding.tvGoldCoins.setText(builder);
            this.cash = entity.getCash();
            entity.isGotCash();
            SeedUtils.openId = entity.getOpen_id();
            // On every render the cash area is set to the qb_px_240 width, and the cash-out button
            // gets its text and is made visible.
            ViewGroup.LayoutParams layoutParams = binding.cashLayout.getLayoutParams();
            binding.tvCashOut.setText("提现");
            binding.tvCashOut.setVisibility(View.VISIBLE);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.qb_px_240);
            binding.cashLayout.setLayoutParams(layoutParams);
            // Started only while the field is null, so re-rendering does not stack a second
            // animation. repeatCount(-1) with a 3000 ms duration cycles through the listed scale
            // values until onDestroy cancels it.
            if (turntableAnimator == null) {
                RotateAnimator cashOutAnim = AnimatorFactory.animate(binding.tvCashOut);
                cashOutAnim.scale(0.8F, 1.1F, 0.8F, 1.1F, 0.8F, 1.1F, 0.8F, 1.1F, 0.8F, 1.1F, 0.8F);
                cashOutAnim.repeatCount(-1);
                cashOutAnim.onStop(new AnimatorStopListener() {
                    @Override
                    public void onStop() {

                    }
                });
                cashOutAnim.duration(3000L);
                turntableAnimator = cashOutAnim.start();
            }
            binding.tvCashOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // The cash-out button, the cash-out layout and its countdown text all post
                    // ShowHomeTaskRewardDailogEvent; only the button applies the fast-click guard.
                    EventBusHelper2.getInstance().post(new ShowHomeTaskRewardDailogEvent());
                }
            });
            int signDay = entity.getSignDay();
            binding.tvSignDays.setText("连续签到" + signDay + "天");
            binding.tvSignDays.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSignInfo();
                }
            });
            binding.ivSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickReporter.reportClick(TrackingEvent.homeSignClick);
                    showSignInfo();
                }
            });
            // Restarting the tips here disposes the earlier tip timer first, so each render leaves
            // one tip timer running.
            startWalkTipsAnim();
            signRemainingNum = entity.getSignRemainingNum();
            // The sign countdown restarts only when signs remain and the payload gives a positive
            // countdown. The payload value is in seconds and is multiplied by 1000, so 90 becomes
            // a 90000 ms timer ticking every 1000 ms.
            if (signRemainingNum > 0) {
                int signCountDown = entity.getSignCountDown();
                if (signCountDown > 0) {
                    if (signCountDownTimer != null) {
                        signCountDownTimer.stop();
                    }
                    signCountDownTimer = new TickCountdownTimer(11, signCountDown * 1000, 1000L);
                    BaseApplication.getInstance().startCountDown(signCountDownTimer);
                }
            }
            // The four bubble values are captured as finals and later passed as bubble ids to
            // onBubbleClick. A value of 0 hides bubbles 2 to 4, while bubble1 keeps its visibility
            // whatever its value.
            final int bubble1 = entity.getBubble1();
            final int bubble2 = entity.getBubble2();
            final int bubble3 = entity.getBubble3();
            final int bubble4 = entity.getBubble4();
            // Bubble 1 reports its click before sending the request, while bubbles 2 to 4 send
            // first and report afterwards. Reporting happens only when SeedUtils.getType() is 1 or
            // 2.
            binding.bubble1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (SeedUtils.getType() == 1) {
                        ClickReporter.reportClick(TrackingEvent.bubble1ClickType1);
                        EventReporter.create().reportEvent(EventNames.homefragmentBubble1ClickType1);
                    } else if (SeedUtils.getType() == 2) {
                        ClickReporter.reportClick(TrackingEvent.bubble1ClickType2);
                        EventReporter.create().reportEvent(EventNames.homefragmentBubble1ClickType2);
                    }
                    onBubbleClick(binding.bubble1, bubble1);
                }
            });
            binding.bubble2.setVisibility(bubble2 == 0 ? View.GONE : View.VISIBLE);
            binding.bubble3.setVisibility(bubble3 == 0 ? View.GONE : View.VISIBLE);
            binding.bubble4.setVisibility(bubble4 == 0 ? View.GONE : View.VISIBLE);
            binding.tvCashStrategy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    ClickReporter.reportClick(TrackingEvent.cashStrategyClick);
                    Intent intent = new Intent(getActivity(), GetCashStrategy.class);
                    startActivity(intent);
                }
            });
            binding.bubble2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    onBubbleClick(binding.bubble2, bubble2);
                    if (SeedUtils.getType() == 1) {
                        ClickReporter.reportClick(TrackingEvent.bubble2ClickType1);
                        EventReporter.create().reportEvent(EventNames.homefragmentBubble2ClickType1);
                    } else if (SeedUtils.getType() == 2) {
                        ClickReporter.reportClick(TrackingEvent.bubble2ClickType2);
                        EventReporter.create().reportEvent(EventNames.homefragmentBubble2ClickType2);
                    }
                }
            });
            binding.bubble3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    onBubbleClick(binding.bubble3, bubble3);
                    if (SeedUtils.getType() == 1) {
                        ClickReporter.reportClick(TrackingEvent.bubble3ClickType1);
                        EventReporter.create().reportEvent(EventNames.homefragmentBubble3ClickType1);
                    } else if (SeedUtils.getType() == 2) {
                        ClickReporter.reportClick(TrackingEvent.bubble3ClickType2);
                        EventReporter.create().reportEvent(EventNames.homefragmentBubble3ClickType2);
                    }
                }
            });
            binding.bubble4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    onBubbleClick(binding.bubble4, bubble4);
                    if (SeedUtils.getType() == 1) {
                        ClickReporter.reportClick(TrackingEvent.bubble4ClickType1);
                        EventReporter.create().reportEvent(EventNames.homefragmentBubble4ClickType1);
                    } else if (SeedUtils.getType() == 2) {
                        ClickReporter.reportClick(TrackingEvent.bubble4ClickType2);
                        EventReporter.create().reportEvent(EventNames.homefragmentBubble4ClickType2);
                    }
                }
            });
            int bubble2CountDown = entity.getBubble2CountDown();
            int bubble3CountDown = entity.getBubble3CountDown();
            int bubble4CountDown = entity.getBubble4CountDown();
            // A hidden bubble with a positive countdown gets a timer in the slot numbered one
            // lower. For example, bubble3 at 0 with 45 seconds starts bubble2Timer as
            // TickCountdownTimer(2, 45000, 1000) after stopping the old one.
            if (bubble2 == 0 && bubble2CountDown > 0) {
                if (bubble1Timer != null) {
                    bubble1Timer.stop();
                }
                bubble1Timer = new TickCountdownTimer(1, bubble2CountDown * 1000, 1000L);
                BaseApplication.getInstance().startCountDown(bubble1Timer);
            }
            if (bubble3 == 0 && bubble3CountDown > 0) {
                if (bubble2Timer != null) {
                    bubble2Timer.stop();
                }
                bubble2Timer = new TickCountdownTimer(2, bubble3CountDown * 1000, 1000L);
                BaseApplication.getInstance().startCountDown(bubble2Timer);
            }
            if (bubble4 == 0 && bubble4CountDown > 0) {
                if (bubble3Timer != null) {
                    bubble3Timer.stop();
                }
                bubble3Timer = new TickCountdownTimer(3, bubble4CountDown * 1000, 1000L);
                BaseApplication.getInstance().startCountDown(bubble3Timer);
            }
            final HomeResponse.LotteryTurntable lotteryTurntable = entity.getLotteryTurntable();
            ViewGroup.LayoutParams turntableParams = binding.turntableLayout.getLayoutParams();
            float screenWidthDp = ScreenUtils.getScreenWidthDp(getActivity());
            LogUtils.debug("yyLog",
                    "screenWidthDp=" + screenWidthDp + "==" + ScreenUtils.dp2px(getActivity(), screenWidthDp)
                            + "  qb 36 = " + getResources().getDimension(R.dimen.qb_px_36));
            // Keeps the turntable banner at a 720:183 ratio. The width is the screen width
            // converted back to pixels, and the height uses integer math, so 1080 px wide gives
            // 197640 / 720 = 274.5, stored as 274 px.
            int turntableWidth = ScreenUtils.dp2px(getActivity(), screenWidthDp);
            int turntableHeight = turntableWidth * 183 / 720;
            LogUtils.debug("yyLog", "turntableWidth=" + turntableWidth + "turnTableHeight=" + turntableHeight);
            turntableParams.width = turntableWidth;
            turntableParams.height = turntableHeight;
            binding.turntableLayout.setLayoutParams(turntableParams);
            // Without a lottery turntable in the payload no listener is set on this render, so one
            // from an earlier render stays attached.
            if (lotteryTurntable != null) {
                lotteryTurntable.getJumpUrl();
                binding.ivTurntable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (taskTimer != null) {
                            taskTimer.stop();
                        }
                        String jumpUrl = lotteryTurntable.getJumpUrl();
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            Intent intent = new Intent(getActivity(), TurnTableWebViewActivity.class);
                            intent.putExtra("url", jumpUrl + "?userId=" + SeedUtils.getUserId());
                            startActivity(intent);
                        }
                    }
                });
            }
            binding.tvFruitRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), FruitGetRuleActivity.class);
                    startActivity(intent);
                }
            });
            // Returning false from canScrollVertically stops the four-column fruit grid from
            // scrolling on its own.
            GridLayoutManager fruitLayoutManager = new GridLayoutManager(getActivity(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            binding.rvFruit.setLayoutManager(fruitLayoutManager);
            // The adapter receives this same list object. addFruit edits the matching FruitBean in
            // place and then hands the list back to the adapter.
            fruitList = entity.getFruitList();
            fruitAdapter = new FruitAdapter(getActivity(), fruitList);
            // Any fruit tap sends requestFruitGet, whatever the bean or position, because
            // HomeGetFruitRequest is built without either.
            fruitAdapter.setClickListener(new FruitAdapter.FruitClickListener() {
                @Override
                public void onItemClick(HomeResponse.FruitBean bean, int position) {
                    ClickReporter.reportClick(TrackingEvent.homeItemClick);
                    requestFruitGet();
                    EventReporter.create().reportEvent(EventNames.homefragmentFruitItemClick);
                }
            });
            binding.rvFruit.setAdapter(fruitAdapter);
            // Two runnables are posted with the same 1000 ms delay, both aiming the guide at the
            // holder at adapter position 1, the second fruit. showFruitGuide returns while a guide
            // is showing and otherwise dismisses the earlier guide before creating a new one. Only
            // the second runnable reports the guide and stores the current time under
            // "fruit_guide_time". A null holder, meaning the item is not laid out, skips the
            // guide.
            if (isInit && binding.rvFruit != null && SeedUtils.showFruitGuide) {
                binding.rvFruit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.rvFruit != null) {
                            LogUtils.debug("ggg", "fruit guide...");
                            RecyclerView.ViewHolder holder = (FruitAdapter.ViewHolder) binding.rvFruit
                                    .findViewHolderForAdapterPosition(1);
                            if (holder == null) {
                                return;
                            }
                            int[] location = new int[2];
                            holder.itemView.getLocationOnScreen(location);
                            showFruitGuide(holder.itemView);
                        }
                    }
                }, 1000L);
            }
            if (isInit && binding.rvFruit != null && SeedUtils.showFruitGuide) {
                binding.rvFruit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.rvFruit != null) {
                            RecyclerView.ViewHolder holder = (FruitAdapter.ViewHolder) binding.rvFruit
                                    .findViewHolderForAdapterPosition(1);
                            if (holder == null) {
                                return;
                            }
                            int[] location = new int[2];
                            holder.itemView.getLocationOnScreen(location);
                            showFruitGuide(holder.itemView);
                            EventReporter.create().reportEvent(EventNames.homefragmentFruitGuideShow);
                            SpUtils.putLong("fruit_guide_time", System.currentTimeMillis());
                        }
                    }
                }, 1000L);
            }
            // All five banner views share this fragment's onClick, which sends requestTongLanAd.
            binding.tongLan1.setOnClickListener(this);
            binding.tongLan2.setOnClickListener(this);
            binding.tongLan3.setOnClickListener(this);
            binding.tongLan4.setOnClickListener(this);
            binding.tongLan5.setOnClickListener(this);
            playTurntableGuide();
            // The lists are captured as finals, so the item listeners index the same list the
            // adapter shows. A position outside that list would make get throw.
            final ArrayList<HomeResponse.AdTask> dailyTasks = entity.getDailyTasks();
            dailyTaskAdapter = new HomeAdItemAdapter(getActivity(), dailyTasks);
            binding.rvDailyTasks.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvDailyTasks.setAdapter(dailyTaskAdapter);
            dailyTaskAdapter.setOnItemClickListener(new HomeAdItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    HomeResponse.AdTask task = dailyTasks.get(position);
                    onAdTaskClick(task);
                }
            });
            final ArrayList<HomeResponse.AdTask> awards = entity.getAwards();
            awardAdapter = new HomeAdItemAdapter(getActivity(), awards);
            binding.rvAwards.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvAwards.setAdapter(awardAdapter);
            awardAdapter.setOnItemClickListener(new HomeAdItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    HomeResponse.AdTask task = awards.get(position);
                    onAdTaskClick(task);
                }
            });
            // The flag only becomes the "1" or "0" event parameter; the cash-out layout is sized
            // to the full screen width either way.
            boolean cashOutShow = entity.isCashOutShow();
            HashMap<String, String> map = new HashMap<>();
            map.put("show", cashOutShow ? "1" : "0");
            EventReporter.create().reportEventWithParams(EventNames.homefragmentCashoutShow, map);
            ViewGroup.LayoutParams cashOutParams = binding.cashOutLayout.getLayoutParams();
            cashOutParams.width = ScreenUtils.dp2px(getActivity(), screenWidthDp);
            cashOutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.cashOutLayout.setLayoutParams(cashOutParams);
            binding.cashOutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusHelper2.getInstance().post(new ShowHomeTaskRewardDailogEvent());
                }
            });
            // The countdown label is looked up inside cashOutLayout, so that layout must contain
            // time_cashout_text.
            TextView timeCashOutText = (TextView) binding.cashOutLayout.findViewById(R.id.time_cashout_text);
            // Remaining seconds persist under "time_cashout" and default to 480 on first run.
            // While AdState.dialogStage is below 6, any positive stored value is reset to 300 and
            // written back, so the label starts at "05:00" on each render. A stored value of 0 or
            // less shows the ready text and starts no countdown.
            int timeCashOut = SpUtils.getInt("time_cashout", 480);
            if (timeCashOut > 0) {
                if (AdState.dialogStage < 6) {
                    timeCashOut = 300;
                    SpUtils.putInt("time_cashout", 300);
                }
                timeCashOutText.setText("新用户" + formatCountDown(timeCashOut) + "后可提现0.3元");
                cashOutRunning = true;
                cashOutCountDown = timeCashOut;
                startCashOutCountDown(timeCashOutText);
            } else {
                timeCashOutText.setText("点击此处可提现！");
            }
            timeCashOutText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusHelper2.getInstance().post(new ShowHomeTaskRewardDailogEvent());
                }
            });
        }
        // The GIF treasure box is set up even for a null entity, and exceptions from Glide are
        // printed so rendering still finishes. Taps post ShowRandRedBagDailogEvent behind the
        // fast-click guard.
        try {
            Glide.with(this).asGif().load(R.drawable.baoxiang).into(binding.ivTreasureBox);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.ivTreasureBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                EventBusHelper2.getInstance().post(new ShowRandRedBagDailogEvent());
            }
        });
    }

    /**
     * Walks the onboarding chain from AdState.dialogStage. Each stage from 1 to 5 shows its dialog
     * while its "dialog_typeN_show" flag, default true, is set; otherwise it advances the stage
     * and falls through to the next check. Stages 1 and 2 show the red packet with 5.88, stage 3
     * with 11.76, stage 4 the sign dialog and stage 5 the double-coin dialog. For example, stage 1
     * with dialog_type1_show false and dialog_type2_show true moves to stage 2 and calls
     * showDoubleCoin(5.88, 2).
     */
    public final void showNextDialog() {
        EventReporter.create().reportEvent(EventNames.homefragmentRequestHomedialogStart);
        if (AdState.dialogStage == 1) {
            if (SpUtils.getBoolean("dialog_type1_show", true)) {
                EventReporter.create().reportEvent(EventNames.homefragmentRequestHomedialogStep1);
                showDoubleCoin(5.88, 1);
                return;
            } else {
                AdState.dialogStage = 2;
            }
        }
        if (AdState.dialogStage == 2) {
            if (SpUtils.getBoolean("dialog_type2_show", true)) {
                EventReporter.create().reportEvent(EventNames.homefragmentRequestHomedialogStep2);
                showDoubleCoin(5.88, 2);
                return;
            } else {
                AdState.dialogStage = 3;
            }
        }
        if (AdState.dialogStage == 3) {
            if (SpUtils.getBoolean("dialog_type3_show", true)) {
                EventReporter.create().reportEvent(EventNames.homefragmentRequestHomedialogStep3);
                showDoubleCoin(11.76, 3);
                return;
            } else {
                AdState.dialogStage = 4;
            }
        }
        if (AdState.dialogStage == 4) {
            if (SpUtils.getBoolean("dialog_type4_show", true)) {
                EventReporter.create().reportEvent(EventNames.homefragmentRequestHomedialogStep4);
                showSignDialog(true);
                return;
            } else {
                AdState.dialogStage = 5;
            }
        }
        if (AdState.dialogStage == 5) {
            if (SpUtils.getBoolean("dialog_type5_show", true)) {
                EventReporter.create().reportEvent(EventNames.homefragmentRequestHomedialogStep5);
                showDoubleCoinDialog(true);
                return;
            } else {
                AdState.dialogStage = 6;
            }
        }

        //直到全部播完之后
        if (SpUtils.getBoolean("task_show")) {
            EventBusHelper2.getInstance().post(new ShowHomeTaskRewardDailogEvent());
            SpUtils.putBoolean("task_show", false);
            EventReporter.create().reportEvent(EventNames.homefragmentRequestHomedialogStep6);
        }
    }

    /**
     * Restarts the sign countdown (id 11) when the cached countdown is positive, copies the sign
     * record into the sign fields, and opens the not-yet-time sign dialog with them.
     * homeDialogInfo, its SignDialogInfo and the banner ad must be non-null, since nothing checks
     * them here or in showNotTimeSignDialog.
     */
    public final void refreshSignInfo() {
        int countdowntime = homeDialogInfo.getSignCountDownTime();
        if (countdowntime > 0) {
            if (signCountDownTimer != null) {
                signCountDownTimer.stop();
            }
            signCountDownTimer = new TickCountdownTimer(11, countdowntime, 1000L);
            BaseApplication.getInstance().startCountDown(signCountDownTimer);
        }
        HomeDialogInfoResponse.SignDialogInfo signDialogInfoEntity = homeDialogInfo.getSignDialogInfo();
        keepSignDay = signDialogInfoEntity.getKeepSignDay();
        leftSignTime = signDialogInfoEntity.getLeftSignTime();
        leftSignDay = signDialogInfoEntity.getLeftSignDay();
        signDialogInfoEntity.getTopLevelSignAd();
        signBannerAd = signDialogInfoEntity.getBannerAd();
        showNotTimeSignDialog(countdowntime, leftSignTime);
    }

    /**
     * Cancels and clears the current guide animation, then loads "hometurntableguide.json" with
     * images from the "hometurntableguide/" assets folder and plays it, so each render replays the
     * guide. onDestroy cancels it again.
     */
    public final void playTurntableGuide() {
        binding.turntableGuideLottie.cancelAnimation();
        binding.turntableGuideLottie.clearAnimation();
        binding.turntableGuideLottie.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });
        binding.turntableGuideLottie.setImageAssetsFolder("hometurntableguide/");
        binding.turntableGuideLottie.setAnimation("hometurntableguide.json");
        binding.turntableGuideLottie.setRepeatMode(ValueAnimator.RESTART);
        binding.turntableGuideLottie.playAnimation();
    }

    /**
     * Adds a lifecycle observer that keeps resumed in step, pauses and resumes appUpdater, stops
     * taskTimer on pause and turns cashOutRunning back on at resume. It is registered from
     * onViewCreated.
     */
    public final void registerLifecycleObserver() {
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void create() {
                LogUtils.debug("zlj", "homeFragment onCreate");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void stop() {
                LogUtils.debug("zlj", "homeFragment onStop");
                resumed = false;
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void start() {
                LogUtils.debug("zlj", "homeFragment onStart");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void pause() {
                LogUtils.debug("zlj", "homeFragment onPause");
                if (appUpdater != null) {
                    appUpdater.pause();
                }
                if (taskTimer != null) {
                    taskTimer.stop();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void resume() {
                LogUtils.debug("zlj", "homeFragment onResume");
                resumed = true;
                // Re-enables the cash-out countdown that the tick runnable stopped while the app
                // was in the background.
                cashOutRunning = true;
                if (appUpdater != null) {
                    appUpdater.resume();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void destroy() {
                resumed = false;
                LogUtils.debug("zlj", "homeFragment onDestroy");
            }
        });
    }

    /**
     * Shows walkTips[index] and runs a 7000 ms animation on the tip layout around its centre.
     * index must be 0 to 6, which startWalkTipsAnim's % 7 gives for non-negative ticks.
     */
    public final void showWalkTip(int index) {
        LogUtils.debug("haohao", "realWalkTipAnim---= pos:" + index);
        binding.tvWalkTip.setText(walkTips[index]);
        RotateAnimator walkTipAnim = AnimatorFactory.animate(binding.walkTipLayout);
        walkTipAnim.setPivotCenter();
        walkTipAnim.setInterpolator();
        walkTipAnim.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {

            }
        });
        walkTipAnim.duration(7000L);
        walkTipAnim.start();
    }

    //添加金币接口
    public final void addGoldCoin(int bubbleId, int boxId, int ruleId, String type, int adPlatform, String codeId, int showAdDelay, final FruitRewardCallback callback) {
        // Sends one coin-credit request through AddGoldCoinHelper. Rule ids below 6 also carry the
        // type string, and ids 6 and up are sent without it; the branches are otherwise the same.
        // The showAdDelay argument is sent as the request's getGoldCoins value. On success with
        // data, the callback (if any) gets the new total and the credited amount, then an
        // AddGoldCoinEvent carries total and cash. A null response or data ends silently; only
        // onError reaches onFailed.
        if (ruleId < 6) {
            AddGoldCoinRequest request = new AddGoldCoinRequest();
            request.setBubbleId(bubbleId);
            request.setBoxId(boxId);
            request.setRuleId(ruleId);
            request.setAdPlatform(adPlatform);
            request.setCodeId(codeId);
            request.setType(type);
            request.setGetGoldCoins(showAdDelay);

            AddGoldCoinHelper.with(new AddGoldCoinHelper.AddGoldCoinCallback() {
                @Override
                public void onSuccess(AddGoldCoinResponse response) {
                    if (response == null) {
                        return;
                    }
                    AddGoldCoinResponse.DataEntity data = response.getData();
                    if (data == null) {
                        return;
                    }

                    int totalGold = data.getGoldCoins();
                    double leftCashOut = data.getCash();
                    int userGetGold = data.getUserGetGold();
                    if (callback != null) {
                        callback.onGoldCoinsAdded(totalGold, userGetGold);
                    }
                    EventBusHelper2.getInstance().post(new AddGoldCoinEvent(totalGold, leftCashOut));
                }

                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }).request(request);
        } else {
            AddGoldCoinRequest request = new AddGoldCoinRequest();
            request.setBubbleId(bubbleId);
            request.setBoxId(boxId);
            request.setRuleId(ruleId);
            request.setAdPlatform(adPlatform);
            request.setCodeId(codeId);
            request.setGetGoldCoins(showAdDelay);

            AddGoldCoinHelper.with(new AddGoldCoinHelper.AddGoldCoinCallback() {
                @Override
                public void onSuccess(AddGoldCoinResponse response) {
                    if (response == null) {
                        return;
                    }
                    AddGoldCoinResponse.DataEntity data = response.getData();
                    if (data == null) {
                        return;
                    }

                    int totalGold = data.getGoldCoins();
                    double leftCashOut = data.getCash();
                    int userGetGold = data.getUserGetGold();
                    if (callback != null) {
                        callback.onGoldCoinsAdded(totalGold, userGetGold);
                    }
                    EventBusHelper2.getInstance().post(new AddGoldCoinEvent(totalGold, leftCashOut));
                }

                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }).request(request);
        }
    }

    //气泡点击接口
    public final void onBubbleClick(final View view, final int bubbleId) {
        // Stops taskTimer, posts the bubble id and acts on the reply. It stores the ad-logic
        // values in SeedUtils, keeps the more-money ads, restarts the countdown slot for the
        // tapped bubble and branches on the reply's nextAction. Request errors are ignored.
        if (taskTimer != null) {
            taskTimer.stop();
        }
        BubbleClickRequest request = new BubbleClickRequest();
        request.setBubbleId(bubbleId);
        ApiClient.getInstance().bubbleClick(request).subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<BubbleClickResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BubbleClickResponse response) {
                        if (response == null) {
                            return;
                        }
                        final BubbleClickResponse.DataEntity data = response.getData();
                        if (data == null) {
                            return;
                        }
                        SeedUtils.advertShowLogic = data.getAdvertShowLogic();
                        SeedUtils.advertShowSdkId = data.getAdvertShowSdkId();
                        long countDown = data.getCountDown();
                        int nextAction = data.getNextAction();
                        final int getGoldCoins = data.getTotalGoldCoins();
                        String lotteryTurntableUrl = data.getLotteryTurntableUrl();
                        AdBean bubbleClickRewardAd = data.getRewardAd();
                        data.getYlhRewardAd();
                        mkMoreMoneyAd = data.getMkMoreMoneyAd();
                        mkMoreMoneyBottomAd = data.getMkMoreMoneyBottomAd();
                        ylhMkMoreMoneyAd = data.getYlhMkMoreMoneyAd();

                        int adDelay = 8;
                        // showAdDelay stays 8 for bubble1 and for bubbles 2 to 4; only a view that
                        // is none of the four drops it to 0. For bubbles 2 to 4 the slot timer is
                        // recreated with whatever countDown says, including 0. For example,
                        // tapping bubble3 with countDown 30 and a positive id hides bubble3,
                        // restarts bubble2Timer as TickCountdownTimer(2, 30000, 1000) and passes 8
                        // on.
                        if (view != binding.bubble1) {
                            if (countDown > 0 && bubbleId > 0) {
                                if (view != null) {
                                    view.setVisibility(View.GONE);
                                }
                            }
                            if (view == binding.bubble2) {
                                if (bubble1Timer != null) {
                                    bubble1Timer.stop();
                                }

                                bubble1Timer = new TickCountdownTimer(1, countDown * 1000L, 1000L);
                                BaseApplication.getInstance().startCountDown(bubble1Timer);
                            } else if (view == binding.bubble3) {
                                if (bubble2Timer != null) {
                                    bubble2Timer.stop();
                                }

                                bubble2Timer = new TickCountdownTimer(2, countDown * 1000L, 1000L);
                                BaseApplication.getInstance().startCountDown(bubble2Timer);
                            } else if (view == binding.bubble4) {
                                if (bubble3Timer != null) {
                                    bubble3Timer.stop();
                                }

                                bubble3Timer = new TickCountdownTimer(3, countDown * 1000L, 1000L);
                                BaseApplication.getInstance().startCountDown(bubble3Timer);
                            } else {
                                adDelay = 0;
                            }
                        }
                        // Action 1 opens the reward dialog with ruleId 2, rmb 0.0 and adPlatform
                        // 0. It passes the ad's getGetGoldCoin value as the coin amount and the
                        // reply's total as the balance, and does nothing without a reward ad.
                        // Action 3 posts the same JumpFragmentEvent(2) as the "+1000" task, and
                        // other values do nothing.
                        final int showAdDelay = adDelay;

                        //1:激励广告 2：数字转盘 3：切换页面
                        if (nextAction == 1) {
                            if (bubbleClickRewardAd != null) {
                                bubbleClickRewardAd.getUserId();
                                bubbleClickRewardAd.getAdPlatform();
                                String codeId = bubbleClickRewardAd.getCodeId();
                                int ylhAdType = bubbleClickRewardAd.getGetGoldCoin();
                                EventReporter.create().reportEvent(EventNames.homefragmentBubbleRewardLoading);
                                showRewardGoldCoinDialog(bubbleId, showAdDelay, 2, 0.0, 0, ylhAdType, getGoldCoins, codeId, 0);
                            }
                        } else if (nextAction == 2) {
                            if (!TextUtils.isEmpty(lotteryTurntableUrl)) {
                                Intent intent = new Intent(getActivity(), TurnTableWebViewActivity.class);
                                intent.putExtra("url", lotteryTurntableUrl + "?userId=" + SeedUtils.getUserId());
                                startActivity(intent);
                            }
                        } else if (nextAction == 3) {
                            EventBusHelper2.getInstance().post(new JumpFragmentEvent(2));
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

    /**
     * Reports a fruit id and writes the reply's user total into the first FruitBean with that id,
     * then hands the list back to the adapter. Replies without data, or arriving before
     * renderHomeData set fruitList or fruitAdapter, change nothing. With no matching id the
     * unchanged list is handed back.
     */
    public final void addFruit(final int fruitId) {
        HomeAddFruitRequest request = new HomeAddFruitRequest();
        request.setFruitId(fruitId);
        ApiClient.getInstance().addFruit(request)
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<HomeAddFruitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeAddFruitResponse response) {
                        if (response == null) {
                            return;
                        }
                        HomeAddFruitResponse.DataEntity data = response.getData();
                        if (data == null) {
                            return;
                        }
                        data.getGettedFruitTotal();
                        final int userFruitTotal = data.getUserFruitTotal();
                        if (fruitList == null) {
                            return;
                        }

                        for (int i = 0; i < fruitList.size(); i++) {
                            final HomeResponse.FruitBean fruitBean = fruitList.get(i);
                            if (fruitBean.getFruitId() == fruitId) {
                                fruitBean.setCurrentTotal(userFruitTotal);
                                break;
                            }
                        }

                        if (fruitAdapter == null) {
                            return;
                        }
                        fruitAdapter.setFruitList(fruitList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the home payload. isInit controls the load-state overlay: loading on subscribe,
     * error on failure or an empty reply, success on data. Any reply with data is rendered and
     * followed by requestHomeDialogInfo. On an initial load, an update notice opens the update
     * dialog instead of starting the dialog chain; without one, the chain starts only when isRetry
     * is true. reloadHome passes (true, true) and countdown refreshes pass (false, false).
     */
    public final void loadHomeData(final boolean isInit, final boolean isRetry) {
        EventReporter.create().reportEvent(EventNames.homefragmentRequestHomedata);
        HomeRequest request = new HomeRequest();
        ApiClient.getInstance().home(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<HomeResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isInit) {
                            loadService.showCallback(LoadingState.class);
                        }
                        LogUtils.debug("pwp", "home interface..onSubscribe");
                    }

                    @Override
                    public void onNext(HomeResponse response) {
                        if (response == null || response.getData() == null) {
                            LogUtils.debug("pwp", "home interface..onNext 2222");
                            if (isInit) {
                                loadService.showCallback(ErrorState.class);
                            }
                        } else {
                            //fill data
                            EventReporter.create().reportEvent(EventNames.homefragmentRequestHomedataResponse);
                            if (isInit) {
                                LoadStateHelper.showSuccess(loadService);

                                // With an update notice present, checkAndShowTask is not called,
                                // so the chain resumes only when a non-forced update dialog is
                                // cancelled.
                                AppUpdateInfo updateInfo = response.getData().getUpdateInfo();
                                if (updateInfo != null) {
                                    showAppUpdateDialog(updateInfo);
                                } else {
                                    if (isRetry) {
                                        checkAndShowTask();
                                    }
                                }
                            }
                            //如果是升级信息，不弹任务或者其他弹窗
                            HomeResponse.DataEntity data = response.getData();
                            // Rendering runs for every reply with data, initial or not; only the
                            // isInit-gated extras differ.
                            renderHomeData(data, isInit);
                            requestHomeDialogInfo();
                            LogUtils.debug("pwp", "home interface..onNext");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.debug("pwp", "home interface.." + e.getMessage());
                        if (isInit) {
                            loadService.showCallback(ErrorState.class);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** The sign countdown and sign record that the sign icon shows, loaded with the home data. */
    public final void requestHomeDialogInfo() {
        // Only a reply with data replaces homeDialogInfo. Failures and empty replies keep the
        // previous value, which is null until the first success.
        ApiClient.getInstance().homeDialogInfo(new HomeRequest())
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<HomeDialogInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeDialogInfoResponse response) {
                        if (response != null && response.getData() != null) {
                            homeDialogInfo = response.getData();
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

    /**
     * Single entry point for advancing the dialog chain. When ClickUtils.isFastClick reports true
     * the call is dropped and the chain does not advance on this call.
     */
    public final void tryShowDialogs() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        showNextDialog();
    }

    /**
     * Asks for a fruit after a grid tap and stores the reply's reward ad, banner ad,
     * careRewardAdFruit flag and dialog text. alertDialog 1 shows FruitGetDialog and 2 shows
     * FruitBadDialog; any other value shows nothing. Either dialog needs both ads non-null and an
     * attached activity.
     */
    public final void requestFruitGet() {
        ApiClient.getInstance().getFruit(new HomeGetFruitRequest())
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<HomeGetFruitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeGetFruitResponse response) {
                        if (response == null) {
                            return;
                        }
                        HomeGetFruitResponse.DataEntity data = response.getData();
                        String picUrl = data.getPicUrl();
                        int userFruitTotal = data.getGettedFruitTotal();
                        final int fruitId = data.getFruitId();
                        fruitRewardAd = data.getFruitRewardAd();
                        fruitBannerAd = data.getFruitBannerAd();
                        careRewardAdFruit = data.isCareRewardAdfru();
                        dialogShowContent = data.getDialogShowContent();
                        int alertDialog = data.getAlertDialog();
                        TextUtils.isEmpty(dialogShowContent);
                        if (alertDialog == 1) {
                            if (fruitRewardAd != null && fruitBannerAd != null) {
                                FruitGetDialog dialog = FruitGetDialog.newInstance(0, false, fruitId, picUrl, userFruitTotal, dialogShowContent, fruitRewardAd.getAdPlatform(), fruitRewardAd.getCodeId(), fruitBannerAd.getCodeId());
                                dialog.setListener(new FruitGetDialog.FruitGetDialogListener() {

                                });
                                if (getActivity() == null) {
                                    return;
                                }
                                dialog.show(getActivity().getSupportFragmentManager(), "fruitgetdialog_receive_1");
                            }
                        } else if (alertDialog == 2) {
                            if (fruitRewardAd != null && fruitBannerAd != null) {
                                BaseAdDialog fruitBadDialog = FruitBadDialog.newInstance(0, picUrl, fruitRewardAd.getAdPlatform(), fruitRewardAd.getCodeId(), fruitBannerAd.getCodeId());
                                if (getActivity() == null) {
                                    return;
                                }
                                fruitBadDialog.show(getActivity().getSupportFragmentManager(), "fruitbaddialog");
                            }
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

    /**
     * Fetches the banner reward ads. When a red bag ad is present, it opens the reward dialog with
     * ruleId 5, adPlatform 19, the ad's coin amount and the current goldCoins as the balance. On
     * completion that dialog credits through addGoldCoin with ruleId 5, below 6, so the empty type
     * is sent too.
     */
    public final void requestTongLanAd() {
        final HomeTongLanAdRequest request = new HomeTongLanAdRequest();
        ApiClient.getInstance().tongLanAd(request)
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<HomeTongLanAdResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeTongLanAdResponse response) {
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        HomeTongLanAdResponse.DataEntity data = response.getData();
                        redBagAd = data.getRedBagAdvert();
                        bannerAd = data.getBannerAd();
                        if (redBagAd != null) {
                            EventReporter.create().reportEvent(EventNames.homefragmentTonglanRewardLoading);
                            showRewardGoldCoinDialog(0, 0, 5, 0.0, 19, redBagAd.getGetGoldCoin(), goldCoins, redBagAd.getCodeId(), 0);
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

    //签到接口
    public final void requestSign() {
        // Called from addGoldCoinForReward only after a successful sign credit. A reply with data
        // stores nextAction and lotteryTurntableUrl. The sign dialog is dismissed on success only
        // when the reply includes the keep-make-money ad, and on any error whenever the dialog
        // exists.
        LogUtils.debug("kkk", "addGoldCoins121212..");
        EventReporter.create().reportEvent(EventNames.homefragmentSigndialogRequestsign);
        ApiClient.getInstance().sign(new SignMoreRequest())
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<SignResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignResponse response) {
                        if (response == null) {
                            return;
                        }
                        SignResponse.DataEntity data = response.getData();
                        if (data == null) {
                            return;
                        }
                        data.getGoldCoins();
                        data.getTotalGoldCoins();
                        data.getLeftCashOut();
                        AdBean keepMakeMoneyRewardAd = data.getKeepMakeMoney();
                        nextAction = data.getNextAction();
                        LogUtils.info("lylyly", "签到返回值");
                        lotteryTurntableUrl = data.getLotteryTurntableUrl();
                        if (keepMakeMoneyRewardAd != null) {
                            if (signDialog != null) {
                                signDialog.dismiss();
                            }
                            EventReporter.create().reportEvent(EventNames.homefragmentSigndialogRequestsignSuccess);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (signDialog != null) {
                            signDialog.dismiss();
                        }
                        EventReporter.create().reportEvent(EventNames.homefragmentSigndialogRequestsignFail);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Entry point from the sign text and icon; a fast repeat is dropped before refreshSignInfo
     * reads the cached sign data.
     */
    public final void showSignInfo() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        refreshSignInfo();
    }

    /**
     * Ticks once a second until the next start or onDestroy removes the runnable. Each tick stores
     * the remaining seconds under "time_cashout", so a restart resumes from the stored value. Counting
     * pauses once the app leaves the foreground and stays paused until ON_RESUME sets
     * cashOutRunning again.
     */
    public final void startCashOutCountDown(final TextView tv) {
        // A countdown left from an earlier render is stopped, so only one loop counts down.
        if (cashOutHandler != null) {
            cashOutHandler.removeCallbacks(cashOutRunnable);
        }
        cashOutHandler = new Handler();
        cashOutRunnable = new Runnable() {
            @Override
            public void run() {
                // Same mm:ss rule as formatCountDown, so 125 remaining seconds show as "02:05"
                // inside the new-user label.
                final String time = String.format("%02d:%02d", cashOutCountDown % 3600 / 60, cashOutCountDown % 60);
                if (tv != null) {
                    tv.setText("新用户" + time + "后可提现0.3元");
                }
                // The stored value is written before the decrement, so a restart resumes from the
                // last second shown.
                SpUtils.putInt("time_cashout", cashOutCountDown);
                if (cashOutCountDown <= 0) {
                    SpUtils.putInt("time_cashout", 0);
                    tv.setText("点击此处可提现！");
                }
                // Foreground is checked on every tick. Besides ON_RESUME, the next renderHomeData
                // also sets cashOutRunning again.
                if (!BaseApplication.getInstance().isForeground()) {
                    cashOutRunning = false;
                }
                if (cashOutRunning) {
                    cashOutCountDown--;
                }
                cashOutHandler.postDelayed(this, 1000L);
            }
        };
        cashOutHandler.postDelayed(cashOutRunnable, 1000L);
    }

    /**
     * Stage 5 of the chain; a visible instance blocks a second one. A completed ad clears
     * "dialog_type5_show" so the next pass moves past stage 5, and an incomplete ad sets stage 6
     * directly. Both paths then call tryShowDialogs. The single-coin choice sets a callback on the
     * same InterstitialAdManager2 instance that showSignDialog also sets one on.
     */
    public final void showDoubleCoinDialog(Boolean isGo) {
        if (doubleCoinDialog != null && doubleCoinDialog.isVisible()) {
            return;
        }
        doubleCoinDialog = DoubleCoinDialog.getInstance();
        doubleCoinDialog.setListener(new DoubleCoinDialog.CoinChoiceListener() {
            @Override
            public void onDoubleCoin() {
                RewardAdManager.getInstance().load(new RewardAdManager.RewardAdCallback() {
                    @Override
                    public void onResult(boolean isComplete) {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        if (isComplete) {
                            SpUtils.putBoolean("dialog_type5_show", false);
                        } else {
                            //跳过后面的弹窗
                            AdState.dialogStage = 6;
                        }
                        tryShowDialogs();
                    }
                });

                // release is called right after load returns; the load callback registered above
                // is what carries the result back into the chain.
                RewardAdManager.getInstance().release();
            }

            @Override
            public void onOneCoin() {
                InterstitialAdManager2.getInstance().setCallback(new InterstitialAdManager2.AdCloseCallback() {
                    @Override
                    public void onAdClosed(boolean isComplete) {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        if (isComplete) {
                            SpUtils.putBoolean("dialog_type5_show", false);
                        } else {
                            //跳过后面的弹窗
                            AdState.dialogStage = 6;
                        }
                        tryShowDialogs();
                    }
                });
                InterstitialAdManager2.getInstance().showAd(false);
            }
        });
        if (getActivity() == null) {
            return;
        }
        doubleCoinDialog.show(getActivity().getSupportFragmentManager(), "double_coin_dialog");
        EventReporter.create().reportEvent(EventNames.homefragmentDoublecoinDialogShow);
    }

    /**
     * Builds a highlight overlay around the given view with outside touches blocked. Tapping the
     * guide component clicks the real item, so the tap reaches the item's own click handling, then
     * dismisses the guide. Dismissal stores true under "fruitGuideShow". Nothing is shown when the
     * activity is destroyed, though the new guide is already stored in fruitGuide.
     */
    public void showFruitGuide(final View view) {
        if (fruitGuideShowing) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view);
        builder.setAlpha(180);
        builder.setHighlightStyle(1);
        builder.setHighlightCorner(20);
        builder.setHighlightPadding(10);
        builder.setOverlayTarget(false);
        builder.setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                fruitGuideShowing = false;
                SpUtils.putBoolean("fruitGuideShow", true);
            }

            @Override
            public void onShown() {
                fruitGuideShowing = true;
            }
        });
        GuideComponent component = new GuideComponent();
        component.setOnClickListener(new GuideComponent.OnClickListener() {
            @Override
            public void onClick() {
                if (view != null) {
                    view.performClick();
                    if (fruitGuide != null) {
                        fruitGuide.dismiss();
                    }
                }
            }
        });
        builder.addComponent(component);
        if (fruitGuide != null) {
            fruitGuide.dismiss();
        }
        fruitGuide = builder.createGuide();
        fruitGuide.setShouldCheckLocInWindow(false);
        if (ActivityUtils.isDestroyed(getActivity())) {
            return;
        }
        fruitGuide.show(getActivity());
    }

    /**
     * Only source 1 continues the dialog chain when the dialog reports a result, and it does so
     * whether or not the ad completed. Other sources just close.
     */
    public final void showMakeMoreMoneyDialog(int bubbleId, final int source, int ruleId, double rmb, int adPlatform, int goldCoin, String codeId, String bannerCodeId) {
        MakeMoreMoneyDialog dialog = MakeMoreMoneyDialog.newInstance(source, ruleId, adPlatform, goldCoin, rmb, codeId, bannerCodeId);
        dialog.setListener(new MakeMoreMoneyDialog.ResultListener() {
            @Override
            public void onResult(boolean isComplete) {
                if (source == 1) {
                    LogUtils.debug("lylyly", "入口1");
                    EventReporter.create().reportEvent(EventNames.homefragmentMakemoremoneyDialogClose);
                    tryShowDialogs();
                }
            }
        });
        if (getActivity() == null) {
            return;
        }
        dialog.show(getActivity().getSupportFragmentManager(), "makemoremoney");
    }

    /**
     * Shows the style-1 variant with no result listener, so closing it does not advance the dialog
     * chain.
     */
    public final void showMakeMoreMoneyDialogStyle1(int ruleId, int adPlatform, int goldCoin, int totalGoldCoins, String codeId) {
        BaseAdDialog dialog = MakeMoreMoneyDialogStyle1.newInstance(ruleId, adPlatform, goldCoin, totalGoldCoins, codeId);
        if (getActivity() == null) {
            return;
        }
        dialog.show(getActivity().getSupportFragmentManager(), "makeMoreMoneyDialog1");
    }

    /**
     * Stages 1 to 3 of the chain. The red packet dialog shows showRmb and is created with random.
     * A claimed reward hands the dialog's reported type to showNewUserGoldCoinDialog, which uses
     * it to choose the flag to clear or the stage to skip to. Any previous red packet dialog is
     * torn down first.
     */
    public final void showDoubleCoin(final double showRmb, int random) {
        if (newUserRedPkgDialog != null) {
            newUserRedPkgDialog.onDestroy();
            newUserRedPkgDialog = null;
        }
        newUserRedPkgDialog = NewUserRedPkgDialog.newInstance(showRmb, random);
        newUserRedPkgDialog.setListener(new NewUserRedPkgDialog.OnRewardListener() {
            @Override
            public void onRewardClaimed(int type) {
                EventReporter.create().reportEvent(EventNames.homefragmentNewuserRedpkgReceive);
                showNewUserGoldCoinDialog(0, 0, 1, showRmb, type, 0, 0, "", 1);
                if (newUserRedPkgDialog != null) {
                    newUserRedPkgDialog.dismiss();
                }
            }
        });
        if (getActivity() == null) {
            return;
        }
        newUserRedPkgDialog.show(getActivity().getSupportFragmentManager(), "newuser_redpkg_dialog");
        EventReporter.create().reportEvent(EventNames.homefragmentNewuserRedpkgDialogShow);
    }

    /**
     * On a completed ad, credits coins through addGoldCoin with type as the rule id and clears the
     * matching flag. On a skipped ad, it jumps AdState.dialogStage past this stage. The chain
     * continues before this dialog is dismissed.
     */
    public final void showNewUserGoldCoinDialog(final int bubbleId, int boxId, int ruleId, double rmb, final int type, final int goldCoin, int totalGoldCoins, final String codeId, int style) {
        final NewUserGoldCoinDialog dialog = NewUserGoldCoinDialog.newInstance(type, rmb, goldCoin, totalGoldCoins, codeId);
        dialog.setListener(new NewUserGoldCoinDialog.Callback() {
            @Override
            public void onResult(boolean isComplete) {
                if (isComplete) {
                    EventReporter.create().reportEvent(EventNames.homefragmentNewuserCoinDialogAddcoin);
                    addGoldCoin(bubbleId, 0, type, "", 1, codeId, goldCoin, new FruitRewardCallback() {
                        @Override
                        public void onGoldCoinsAdded(int goldCoins, int userGetGold) {

                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                    // Type 1 maps to dialog_type1_show, 2 to dialog_type2_show, and any other
                    // value to dialog_type3_show. The stage itself is left as is, so the next
                    // showNextDialog sees the flag off and moves on. For example, completing type
                    // 2 leaves stage 2, whose check then advances to stage 3.
                    if (type == 1) {
                        SpUtils.putBoolean("dialog_type1_show", false);
                    } else if (type == 2) {
                        SpUtils.putBoolean("dialog_type2_show", false);
                    } else {
                        SpUtils.putBoolean("dialog_type3_show", false);
                    }
                } else {
                    // Skipping jumps straight to the following stage, here 2, 3 or 4, without
                    // touching the flags, so a skipped dialog can return on a later pass once the
                    // stage is reset.
                    if (type == 1) {
                        AdState.dialogStage = 2;
                    } else if (type == 2) {
                        AdState.dialogStage = 3;
                    } else {
                        AdState.dialogStage = 4;
                    }
                }
                tryShowDialogs();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        if (getActivity() == null) {
            return;
        }
        dialog.show(getActivity().getSupportFragmentManager(), "rewardGoldCoin");
    }

    /**
     * Built from the sign fields refreshSignInfo has just set; signBannerAd must be non-null for
     * its code id.
     */
    public final void showNotTimeSignDialog(int signCountDownTime, int leftSignTime) {
        notTimeSignDialog = NotTimeSignDialog.newInstance(0, keepSignDay, leftSignDay, leftSignTime, signCountDownTime, signBannerAd.getCodeId());
        if (getActivity() == null) {
            return;
        }
        notTimeSignDialog.show(getActivity().getSupportFragmentManager(), "not_time_sign_dialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Shared reward dialog for bubbles and banners. Only a completed ad credits coins, and it
     * passes no callback, so the balance text updates solely through the AddGoldCoinEvent that
     * addGoldCoin posts. bubbleId, ruleId, adPlatform, codeId, getGoldCoin and showAdDelay all
     * travel into the credit request.
     */
    public final void showRewardGoldCoinDialog(final int bubbleId, final int showAdDelay, final int ruleId, final double rmb, final int adPlatform, final int getGoldCoin, final int totalGoldCoins, final String codeId, int style) {
        RewardGoldCoinDialog dialog = RewardGoldCoinDialog.newInstance(ruleId, rmb, getGoldCoin, totalGoldCoins, codeId);
        dialog.setListener(new RewardGoldCoinDialog.RewardCallback() {
            @Override
            public void onReward(boolean isComplete) {
                if (isComplete) {
                    addGoldCoin(bubbleId, 0, ruleId, "", adPlatform, codeId, getGoldCoin, null);
                }
            }
        });
        if (getActivity() == null) {
            return;
        }
        dialog.show(getActivity().getSupportFragmentManager(), "rewardGoldCoin");
    }

    /**
     * Full reload with the load-state overlay. On success without an update notice, it starts the
     * dialog chain.
     */
    @Override
    public void reloadHome() {
        EventReporter.create().reportEvent(EventNames.homefragmentLoadnet);
        loadHomeData(true, true);
    }

    /**
     * Shows the sign ad through SignAdManager; the boolean argument is not read, so both sign
     * paths that call it behave the same.
     */
    public final void pauseTaskTimer(boolean show) {
        SignAdManager.getInstance().showAd();
    }

    /**
     * The network retry goes through reloadHome, so it counts as a retry and can start the dialog
     * chain.
     */
    @Override
    public void onNetReload(View view) {
        reloadHome();
    }

    /**
     * Stage 4 of the chain, handled by three callbacks. The sign dialog's listener picks the ad:
     * onHighSign and a completed dismissal show the sign video, while an incomplete dismissal
     * shows an interstitial. The interstitial callback clears "dialog_type4_show" on completion or
     * sets stage 5, then continues the chain. Returns at once if a SignDialog was created earlier.
     */
    public final void showSignDialog(Boolean isGo) {
        if (signDialog != null) {
            return;
        }
        signDialog = SignDialog.getInstance();
        signDialog.setListener(new SignDialog.SignListener() {

            @Override
            public void onHighSign() {
                pauseTaskTimer(true);
                isSignShowing = true;
            }

            @Override
            public void onSignDismissed(boolean isComplete) {
                if (isComplete) {
                    pauseTaskTimer(false);
                } else {
                    InterstitialAdManager2.getInstance().showAd(false);
                }
                isSignShowing = false;
            }
        });
        InterstitialAdManager2.getInstance().setCallback(new InterstitialAdManager2.AdCloseCallback() {
            @Override
            public void onAdClosed(boolean isComplete) {
                if (isComplete) {
                    SpUtils.putBoolean("dialog_type4_show", false);
                } else {
                    //跳过后面的弹窗
                    AdState.dialogStage = 5;
                }
                tryShowDialogs();
            }
        });
        SignAdManager.getInstance().load(new SignAdManager.SignAdCallback() {
            @Override
            public void onResult(boolean isComplete) {
                // A finished video clears the stage flag and credits through addGoldCoinForReward,
                // which goes on to requestSign. A failed one sets stage 5. Either way the dialog
                // is dismissed and the chain continues.
                if (isComplete) {
                    SpUtils.putBoolean("dialog_type4_show", false);
                    //视频播放完成
                    addGoldCoinForReward(isSignShowing, 0, "YOUR_SIGN_VIDEO_CODE_ID");
                } else {
                    AdState.dialogStage = 5;
                }
                if (signDialog != null) {
                    signDialog.dismiss();
                }
                tryShowDialogs();
            }
        });
        EventReporter.create().reportEvent(EventNames.homefragmentSigndialogShow);
        if (getActivity() == null) {
            return;
        }
        signDialog.show(getActivity().getSupportFragmentManager(), "sign_dialog");
    }

    /**
     * An update tap while a download runs only shows a toast. Otherwise it routes appUpdater's
     * progress to this dialog and downloads the URL under the app name. appUpdater is created in
     * onViewCreated and must exist before the tap.
     */
    public final void showAppUpdateDialog(AppUpdateInfo info) {
        if (info == null) {
            return;
        }
        String version = info.getVersion();
        String title = info.getTitle();
        String subTitle = info.getSubTitle();
        String description = info.getDescription();
        final String url = info.getUrl();
        final boolean forceUpdate = info.isForceUpdate();
        AppUpdateDialog dialog = AppUpdateDialog.newInstance(version, title, subTitle, description, url, forceUpdate);
        dialog.setOnUpdateClickListener(new AppUpdateDialog.UpdateListener() {
            @Override
            public void update(final AppUpdateDialog updateDialog) {
                String appName = getResources().getString(R.string.app_name);
                LogUtils.debug("shengji", "updateDialog:" + updateDialog);
                if (updateDialog != null && updateDialog.isDownloading()) {
                    LogUtils.debug("shengji", "updateDialog: downloaidng...");
                    ToastUtil.show("正在下载中...");
                    return;
                }
                appUpdater.setUpdateListener(new AppUpdater.UpdateListener() {
                    @Override
                    public void update(int progress, int total) {
                        updateDialog.updateProgress(progress, total);
                    }
                });
                appUpdater.download(url, appName, "版本更新");
            }

            @Override
            public void onCancel() {
                // Cancelling continues the dialog chain only for a non-forced update.
                if (!forceUpdate) {
                    LogUtils.debug("lylyly", "入口5");
                    tryShowDialogs();
                }
            }
        });
        if (getActivity() == null) {
            return;
        }
        dialog.show(getActivity().getSupportFragmentManager(), "app_update_dialog");
    }

    /**
     * Credits the sign reward with ruleId 4 and adPlatform 1, with type "senior" when useType is
     * true. Since 4 is below 6 the type is always sent. Only a successful credit goes on to
     * requestSign; a failure is just reported.
     */
    public final void addGoldCoinForReward(boolean useType, int showAdDelay, String videoCodeId) {
        EventReporter.create().reportEvent(EventNames.homefragmentSigndialogAddcoin);
        addGoldCoin(0, 0, 4, useType ? "senior" : "", 1, videoCodeId, showAdDelay, new FruitRewardCallback() {
            @Override
            public void onGoldCoinsAdded(int goldCoins, int userGetGold) {
                EventReporter.create().reportEvent(EventNames.homefragmentSigndialogAddcoinSuccess);
                requestSign();
            }

            @Override
            public void onFailed() {
                EventReporter.create().reportEvent(EventNames.homefragmentSigndialogAddcoinFail);
            }
        });
    }

    /**
     * Sets the arc to run from -235 to 55 degrees, a 290-degree span, with setAvg(8000) and zero
     * progress. refreshStepCount later moves it. Exceptions from this setup are printed and
     * skipped, while startAnimation and the tap listener that replays it run outside the try.
     */
    public final void initProgressView() {
        try {
            sportView.setProgress(0);
            sportView.setStartAngle(-235.0F);
            sportView.setEndAngle(55.0F);
            sportView.setAvg(8000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sportView.startAnimation();
        sportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sportView.startAnimation();
            }
        });
    }

    /**
     * Marked ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fruitAddEventUpdateData(FruitAddEvent addEvent) {
        if (addEvent == null) {
            return;
        }

        final int fruitId = addEvent.getFruitId();
        // addFruit runs only when the event's source differs from careRewardAdFruit. A
        // click-sourced event adds when the last fruit reply did not ask for a reward ad, and a
        // non-click event adds when it did. For example, careRewardAdFruit true with isClickFrom
        // false adds, and isClickFrom true is ignored.
        if (addEvent.isClickFrom()) {
            if (!careRewardAdFruit) {
                addFruit(fruitId);
            }
        } else {
            if (careRewardAdFruit) {
                addFruit(fruitId);
            }
        }
    }

    /**
     * Starts TodayStepService and binds to it with BIND_AUTO_CREATE. context must be non-null. On
     * connection it reads the current count, mirrors it in BaseApplication.sportStep and refreshes
     * the arc.
     */
    public final void bindStepService(final Context context) {
        Intent intent = new Intent(context, TodayStepService.class);
        context.startService(intent);
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stepService = ISportStepInterface.Stub.asInterface(service);
                try {
                    sportStep = stepService.getCurrentTimeSportStep();
                    BaseApplication.sportStep = sportStep;
                    LogUtils.debug("step", "342 -" + sportStep);
                    refreshStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Polling starts here even when the first read threw a RemoteException, which
                // leaves sportStep at its earlier value.
                stepHandler.sendEmptyMessageDelayed(0, stepInterval);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * When UserManager reports a login, the chain waits for UserManager.login's callback;
     * otherwise it starts at once.
     */
    public final void checkAndShowTask() {
        EventReporter.create().reportEvent(EventNames.homefragmentDialogStart);
        if (UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().login(new UserManager.LoginCallback() {
                @Override
                public void onResult(boolean isAdExsit) {
                    tryShowDialogs();
                }
            });

            EventReporter.create().reportEvent(EventNames.splashAdActivityS2Show);
        } else {
            tryShowDialogs();
            EventReporter.create().reportEvent(EventNames.homefragmentDialogNotadShow);
        }
    }

    /**
     * Pushes sportStep to the arc, replays its animation and posts a sticky UpdateStepEvent built
     * without arguments. Exceptions from the view are printed and skipped.
     */
    public final void refreshStepCount() {
        LogUtils.debug("HomeFragment", "updateStepCount : " + sportStep);
        try {
            sportView.setProgress(sportStep);
            sportView.startAnimation();
            EventBusHelper2.getInstance().postSticky(new UpdateStepEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startWalkTipsAnim() {
        LogUtils.debug("haohao", "walkTipsAnim======");
        // A tip timer left from an earlier render is stopped, so only one drives the tips.
        if (walkTipsSubscription != null) {
            walkTipsSubscription.dispose();
        }
        // CountdownTimer's tick value a selects tip a % 7, so ticks 0 to 6 walk the list in order
        // and tick 9 shows tip 2. The tip is shown on the UI thread, and ticks arriving without an
        // activity are dropped.
        walkTipsSubscription = CountdownTimer.getInstance().startTimer(0, 10, new CountdownTimer.TickCallback() {
            @Override
            public void onTick(final long a) {
                LogUtils.debug("haohao", "loopTime=" + a);
                //UI操作
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWalkTip((int) (a % 7));
                    }
                });
            }
        });
    }

    /**
     * Handles the five banner views only, behind the fast-click guard; any other view passed here
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.tongLan1 || v == binding.tongLan2 || v == binding.tongLan3 || v == binding.tongLan4 || v == binding.tongLan5) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            ClickReporter.reportClick(TrackingEvent.homeItemClick);
            requestTongLanAd();
        }
    }

    /**
     * Stops the repeating sources this method knows about: the cash-out button animation, the
     * cash-out runnable, step polling messages, the tip subscription and the turntable guide. It
     * also cancels subscription through TimerManager and cancels cashOutTimer. The cash-out
     * handler and runnable are nulled so a later startCashOutCountDown creates a fresh pair.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (turntableAnimator != null) {
            turntableAnimator.cancel();
            turntableAnimator = null;
        }
        if (cashOutHandler != null) {
            cashOutHandler.removeCallbacks(cashOutRunnable);
            cashOutRunnable = null;
            cashOutHandler = null;
        }
        if (stepHandler != null) {
            stepHandler.removeCallbacksAndMessages(null);
        }
        if (walkTipsSubscription != null) {
            walkTipsSubscription.dispose();
        }
        if (binding.turntableGuideLottie != null) {
            binding.turntableGuideLottie.cancelAnimation();
            binding.turntableGuideLottie.clearAnimation();
        }
        TimerManager.getInstance().cancel(subscription);
        if (cashOutTimer != null) {
            cashOutTimer.cancel();
            cashOutTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomeSignCountDownEnd(HomeCountDownEvent event) {
        // Id 11, the sign timer, is ignored, and id 10 causes no reload. Every other id reloads
        // with loadHomeData(false, false), which re-renders without the overlay, the first-load
        // event or the dialog chain.
        if (event != null && event.getCountDownFrom() != 11) {
            if (event.getCountDownFrom() == 10) {
                if (resumed) {
                    new Random().nextInt(2);
                }
            } else {
                EventReporter.create().reportEvent(EventNames.homefragmentCountdownRefresh);
                loadHomeData(false, false);
            }
        }
    }

    /**
     * Stores the cash-out state under "seconds", "running" and "wasRunning"; the seconds are also
     * kept in SpUtils under "time_cashout".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("seconds", cashOutCountDown);
        outState.putBoolean("running", cashOutRunning);
        outState.putBoolean("wasRunning", cashOutWasRunning);
    }

    /**
     * The step service is bound before sportView is assigned, but the connection callback arrives
     * after this method returns, by which time the arc is set up. appUpdater is created last; the
     * lifecycle observer null-checks it, while the update dialog needs it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.debug("step", "startTodayStepService000...");
        StepServiceLauncher.startStepService(BaseApplication.getInstance());
        LogUtils.debug("step", "startTodayStepService111...");

        if (getActivity() != null) {
            bindStepService(getActivity());
        }
        sportView = binding.sportView;
        initProgressView();
        registerLifecycleObserver();
        appUpdater = new AppUpdater(getActivity());
    }

    /**
     * Applies each AddGoldCoinEvent to the fields and to the cash and coin texts. It uses the same
     * coins / 1000 × 0.1 conversion as renderHomeData, but at size 12 in font_color_FC3938,
     * without bold or the extra line height.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGoldCoinAndCash(AddGoldCoinEvent event) {
        if (event == null) {
            return;
        }
        cash = event.getCash();
        goldCoins = event.getGoldCoins();
        binding.tvCash.setText(String.valueOf(cash) + "元");
        double coinValue = MathUtils.divide(goldCoins, 1000.0);
        SpanUtils utils = new SpanUtils();
        utils.append("我的现金币：");
        utils.setFontSize(12, true);
        utils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_8A8A8A));
        utils.append(String.valueOf(goldCoins));
        utils.setFontSize(12, true);
        utils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_FC3938));
        utils.append("\n");
        utils.append("≈" + MathUtils.round(MathUtils.multiply(coinValue, 0.1), 2) + "元");
        utils.setFontSize(12, true);
        utils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_FC3938));
        SpannableStringBuilder builder = utils.create();
        binding.tvGoldCoins.setText(builder);
    }

    /**
     * Result hooks for addGoldCoin. onGoldCoinsAdded gets the new total and the credited amount.
     * onFailed fires only on request errors, not on a null response or data.
     */
    public interface FruitRewardCallback {
        void onGoldCoinsAdded(int goldCoins, int userGetGold);

        void onFailed();
    }

    // 定时读取计步服务的步数，有变化时刷新界面
    public class SportStepCallback implements Handler.Callback {
        /**
         * Handles message 0 only. A RemoteException counts as 0, and the view refreshes only when
         * the count changed, so a failing read after a positive count redraws 0.
         */
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                if (stepService != null) {
                    int currentTimeSportStep;
                    try {
                        currentTimeSportStep = stepService.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        currentTimeSportStep = 0;
                    }
                    if (sportStep != currentTimeSportStep) {
                        sportStep = currentTimeSportStep;
                        BaseApplication.sportStep = sportStep;
                        refreshStepCount();
                    }
                }
                // Re-posts itself every 3000 ms, even while stepService is still null, until
                // onDestroy clears the handler's messages.
                stepHandler.sendEmptyMessageDelayed(0, stepInterval);
            }
            return false;
        }
    }
}
