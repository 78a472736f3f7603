/*
 * Drives a step-earning home screen: it fetches home data, runs a local walk that adds one step
 * per tick until the count reaches 60000, and lets three speed-up bubbles add their buff on each
 * tick of a countdown that starts once an ad dialog is confirmed and the server replies. Collected
 * steps, drink-water sign-ins and watched-ad counts go to the server, and new totals are posted as
 * UpdateCollectStepEvent. walkState, the speedUpNActive flags, StepManager's counts and the timer
 * handles are shared by click handlers, network callbacks and tick callbacks. onViewCreated must
 * set stepTicker, walkTicker and timerHelper before fillData or startWalking run.
 */
package com.garlalix.stepnumber.fragment_market;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlalix.stepnumber.R;
import pl.droidsonroids.gif.GifDrawable;
import com.garlalix.base.BaseFragment;
import com.garlalix.base.bean.AdBean;
import com.garlalix.base.eventbus.JumpFragmentEvent;
import com.garlalix.base.eventbus.UpdateCollectStepEvent;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketAddSpeedDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketDrinkWaterSignDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketGetStepDialog;
import com.garlalix.base.network.request.MarketDrinkWaterRequest;
import com.garlalix.base.network.request.MarketDrinkWaterSignRequest;
import com.garlalix.base.network.request.MarketGetStepRequest;
import com.garlalix.base.network.request.MarketSpeedUpRequest;
import com.garlalix.base.network.request.MarketWatchAdTimeRequest;
import com.garlalix.base.network.response.DrinkWaterSignInfo;
import com.garlalix.base.network.response.MarketDrinkWaterResponse;
import com.garlalix.base.network.response.MarketDrinkWaterSignResponse;
import com.garlalix.base.network.response.MarketGetStepResponse;
import com.garlalix.base.network.response.MarketHomeResponse;
import com.garlalix.base.network.response.MarketSpeedUpResponse;
import com.garlalix.base.network.response.MarketWatchAdTimeResponse;
import com.garlalix.stepnumber.adapter.DrinkWaterSignAdapter;
import com.garlalix.stepnumber.databinding.FragmentWalkBinding;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.RotateAnimator;
import unnamed.AndroidSchedulers;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.ErrorState;
import unnamed.AnimatorFactory;
import unnamed.LoadingState;
import unnamed.Disposable;
import unnamed.LoadStateHelper;
import unnamed.StepManager;
import unnamed.IoScheduler;
import unnamed.TimerManager;
import unnamed.ApiClient;
import unnamed.EventBusHelper2;
import unnamed.CountdownTimer;
import unnamed.SeedUtils;
import unnamed.Subscribe;
import unnamed.MarketHomePresenter;
import unnamed.ToastUtil;
import unnamed.ResponseObserver;
import unnamed.ServiceLocator;

public class MarketHomeFragment extends BaseFragment<FragmentWalkBinding> {

    /**
     * Builds the fragment with an empty argument Bundle, so getArguments() returns that empty
     * bundle rather than null.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new MarketHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Read from ivWalkAnimation's drawable in fillData, so it stays null until home data arrives;
     * every use in this class checks it for null first.
     */
    public GifDrawable stepAnimation;
    /**
     * Handle of the one-step-per-tick walk timer. startWalking sets it, and so does fillData when
     * the server reports a running walk; the walk tick disposes it once the cap is reached.
     */
    public Disposable walkTimer;

    /**
     * Countdown handles for the three speed-ups. updateSpeedCountdown cancels a bubble's old
     * handle through TimerManager before storing the new one, and onDestroy cancels all three.
     */
    public Disposable speedUp1Timer;
    public Disposable speedUp2Timer;
    public Disposable speedUp3Timer;
    /**
     * True while the matching countdown runs. The click handlers open no dialog while it is set,
     * and onFinish, the cap check and updateSpeedCountdown(null) clear it.
     */
    public boolean speedUp1Active = false;
    public boolean speedUp2Active = false;
    public boolean speedUp3Active = false;

    /**
     * Created in showDrinkWaterSigns. signDrinkWater calls update on it, and sign taps only come
     * from this adapter's own items, so it exists by then.
     */
    public DrinkWaterSignAdapter drinkWaterAdapter;

    /**
     * 0 until home data arrives, then the server's walking status: 1 means walking, 2 means
     * stopped or finished. startWalking sets 1; reaching 60000 steps, a cap check in a speed-up
     * tick, or updateSpeedCountdown(null) sets 2.
     */
    public int walkState = 0;
    /**
     * Set by the lifecycle observer: true between ON_RESUME and ON_PAUSE.
     */
    public boolean resumed;

    public MarketHomePresenter presenter;


    /**
     * Filled from the home data only when its speed list has exactly three entries, in list order.
     * Otherwise they keep their earlier values, or stay null if no such response has arrived.
     */
    public MarketHomeResponse.AddSpeedBean speedBean1;
    public MarketHomeResponse.AddSpeedBean speedBean2;
    public MarketHomeResponse.AddSpeedBean speedBean3;
    /**
     * Latest home data, replaced by both loadHomeData and refreshHomeStep. showAddSpeedDialog
     * reads its banner ad code, and onWatchAdClick does nothing while it is null.
     */
    public MarketHomeResponse.DataEntity dataEntity;
    /**
     * Obtained in onViewCreated and shared by the per-second refresh and by every walk timer that
     * startWalking and fillData start.
     */
    public CountdownTimer stepTicker;
    /** The per-second refresh started in onViewCreated. */
    public Disposable stepTickHandle;

    @Override
    public int getLayoutId() {
        return 2131493013;
    }


    /**
     * Both requests are subscribed independently, so the sign list can appear before or after the
     * home data, and a failure in one does not stop the other.
     */
    @Override
    public void initData() {
        //加载首页数据
        loadHomeData(true);
        //加载签到数据
        loadDrinkWaterSigns();
    }

    @Override
    public void initView(View view) {
        // Each view setup goes through initData, so each one refetches the home data with the
        // loading state shown, and refetches the sign list.
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = ServiceLocator.get(MarketHomePresenter.class);
        bindClickListeners();
        // timerHelper must be set before updateSpeedCountdown handles bubble one, because that
        // countdown is started through it.
        timerHelper = TimerManager.getInstance();

        // walkTicker must be set here before startWalkTicker runs, since the walk poll is started
        // on it.
        walkTicker = CountdownTimer.getInstance();
        CountdownTimer.TickCallback walkTickCallback = new CountdownTimer.TickCallback() {
            @Override
            public void onTick(long elapsedSeconds) {
                startWalking();
            }
        };
        walkTicker.cancelTimer(walkTickCallback);

        stepTicker = CountdownTimer.getInstance();
        CountdownTimer.TickCallback stepTickCallback = new CountdownTimer.TickCallback() {
            @Override
            public void onTick(long elapsedSeconds) {
                // Below the 60000 cap a tick may refresh the step count and keep the animation
                // going; at or above the cap it only stops the GIF.
                if (StepManager.getCurrentSteps() < 60000) {
                    LogUtils.debug("kaka", " =====1");
                    // With elapsedSeconds counting up from 0, ticks 0, 5, 10 and so on refetch the
                    // walking step from the server, which then replaces the local count.
                    if (elapsedSeconds % 5 == 0) {
                        //每5次刷新一次首页步数
                        refreshHomeStep();
                    }
                    // During a walk this restarts the GIF whenever it is not playing, so a stop
                    // made elsewhere lasts at most one tick while walkState is 1.
                    if (walkState == 1 && stepAnimation != null && !stepAnimation.isPlaying()) {
                        stepAnimation.start();

                    }
                    binding.btnStartWalk.post(new Runnable() {
                        @Override
                        public void run() {
                            getActivity();
                        }
                    });

                } else {
                    if (stepAnimation != null && stepAnimation.isPlaying()) {
                        stepAnimation.stop();
                    }
                }

            }
        };
        // Start 0 and interval 1. The handle is kept so onDestroy can cancel this refresh.
        stepTickHandle = stepTicker.startTimer(0, 1, stepTickCallback);

        // LifecycleRegistry brings a newly added observer up to the current state, so create()
        // logs at once even though ON_CREATE has already passed.
        registerLifecycleLogger();


    }

    /**
     * Each call adds one more observer, so calling it twice would log every event twice and set
     * resumed twice.
     */
    public final void registerLifecycleLogger() {
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void create() {
                LogUtils.debug("zlj", "MarketHomeFragment onCreate");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void destroy() {
                LogUtils.debug("zlj", "MarketHomeFragment onDestroy");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void pause() {
                LogUtils.debug("zlj", "MarketHomeFragment onPause");
                resumed = false;

            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void resume() {
                LogUtils.debug("zlj", "MarketHomeFragment onResume");
                resumed = true;
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void start() {
                LogUtils.debug("zlj", "MarketHomeFragment onStart");

            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void stop() {
                LogUtils.debug("zlj", "MarketHomeFragment onStop");
            }
        });
    }

    /**
     * Each bubble and its button share one guard and one dialog. The withdraw button does nothing
     * here beyond posting JumpFragmentEvent with 3 on EventBusHelper2.
     */
    public final void bindClickListeners() {
        binding.btnCollectStep.setOnClickListener(v -> onCollectStepClick(v));     // 领取步数
        binding.btnStartWalk.setOnClickListener(v -> onStartWalkClick(v));       // 开始行走
        binding.bubbleOne.setOnClickListener(v -> onBubbleOneClick(v));     // 气泡1
        binding.btnSpeedUpOne.setOnClickListener(v -> onSpeedUp1Click(v));      // 加速按钮1
        binding.bubbleTwo.setOnClickListener(v -> onBubbleTwoClick(v));     // 气泡2
        binding.btnSpeedUpTwo.setOnClickListener(v -> onSpeedUp2Click(v));      // 加速按钮2
        binding.bubbleThree.setOnClickListener(v -> onBubbleThreeClick(v));   // 气泡3
        binding.btnSpeedUpThree.setOnClickListener(v -> onSpeedUp3Click(v));      // 加速按钮3
        binding.btnWatchAd.setOnClickListener(v -> onWatchAdClick(v));       // 看视频
        binding.btnWithdraw.setOnClickListener(v -> {
            //切换到钱包
            EventBusHelper2.getInstance().post(new JumpFragmentEvent(3));
        });  // 打卡提现
    }

    /**
     * A count of zero sends nothing. Otherwise the local uncollected count is sent as the amount,
     * and the reply resets it to 0.
     */
    private void onCollectStepClick(View view) {
        if (StepManager.getCurrentSteps() == 0) {
            return;
        }
        collectStep(StepManager.getCurrentSteps());
    }

    /**
     * Only acts when walkState is 2: in state 1 a walk is already running and in state 0 no home
     * data has arrived, so taps do nothing. At or above 60000 uncollected steps a toast is shown
     * instead of starting.
     */
    private void onStartWalkClick(View view) {
        if (walkState == 2) {
            if (StepManager.getCurrentSteps() >= 60000) {
                ToastUtil.show("请先收取步数吧");
                return;
            }
            // Scales the button through 0.8, 1.0, 1.2 and back to 1.0 over a duration of 150 as
            // tap feedback.
            RotateAnimator animator = AnimatorFactory.animate(binding.btnStartWalk);
            animator.scale(0.8F, 1.0F, 1.2F, 1.0F);
            animator.duration(150L);
            animator.start();
            // startWalking asks the server and starts the local step timer. startWalkTicker then
            // repeats that call every 5 ticks, and those repeats return early while walkState is
            // 1.
            startWalking();
            startWalkTicker();
        }
    }

    /**
     * canStartWalk shows a toast and refuses when walkState is 2; the flag check keeps a second
     * dialog from opening while speed-up one is counting down.
     */
    private void onBubbleOneClick(View view) {
        // The speed beans exist only once home data with three entries has arrived.
        if (canStartWalk() && !speedUp1Active && speedBean1 != null) {
            showAddSpeedDialog(speedBean1.getId());
        }
    }

    /**
     * Same rule as the bubble, with the null check made after the guard; the log line records
     * whether speedBean1 has been set yet.
     */
    private void onSpeedUp1Click(View view) {
        if (canStartWalk() && !speedUp1Active) {
            LogUtils.debug("gggg", "addSpeedBean1=" + speedBean1);
            MarketHomeResponse.AddSpeedBean speedBean = speedBean1;
            if (speedBean != null) {
                showAddSpeedDialog(speedBean.getId());
            }
        }
    }

    /**
     * Bubble two and its button share this guard: no dialog while walkState is 2, while speed-up
     * two runs, or before the speed data has arrived.
     */
    private void onBubbleTwoClick(View view) {
        if (canStartWalk() && !speedUp2Active && speedBean2 != null) {
            showAddSpeedDialog(speedBean2.getId());
        }
    }

    private void onSpeedUp2Click(View view) {
        if (canStartWalk() && !speedUp2Active && speedBean2 != null) {
            showAddSpeedDialog(speedBean2.getId());
        }
    }

    /**
     * Same guard for bubble three, using its own flag and bean.
     */
    private void onBubbleThreeClick(View view) {
        if (canStartWalk() && !speedUp3Active && speedBean3 != null) {
            showAddSpeedDialog(speedBean3.getId());
        }
    }

    private void onSpeedUp3Click(View view) {
        if (canStartWalk() && !speedUp3Active && speedBean3 != null) {
            showAddSpeedDialog(speedBean3.getId());
        }
    }

    /**
     * Needs home data with a watch-advert entry. The request then reports the new watch count and
     * total, which loadWatchAdTime applies.
     */
    private void onWatchAdClick(View view) {
        MarketHomeResponse.DataEntity data = dataEntity;
        if (data != null && data.getWatchAdvert() != null) {
            loadWatchAdTime();
        }
    }

    /**
     * 加载签到数据
     */
    public final void loadDrinkWaterSigns() {
        // The request carries no fields. Only a response whose data holds a non-null sign list
        // builds the list; errors and empty replies leave the screen as it was.
        final MarketDrinkWaterRequest request = new MarketDrinkWaterRequest();
        ApiClient.getInstance().marketDrinkWater(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketDrinkWaterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(MarketDrinkWaterResponse response) {
                        if (response != null) {
                            MarketDrinkWaterResponse.DataEntity dto = response.getData();
                            if (dto != null && dto.getSignInfos() != null) {
                                ArrayList<DrinkWaterSignInfo> signInfos = dto.getSignInfos();
                                showDrinkWaterSigns(signInfos);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * steps is the reward shown by the success dialog and signId names the entry to sign. On
     * success the adapter gets the server's refreshed list, a positive stepsTotal is posted as the
     * new total, and the dialog opens even when the data is null.
     */
    public final void signDrinkWater(int steps, int signId) {
        final MarketDrinkWaterSignRequest request = new MarketDrinkWaterSignRequest();
        request.setId(signId);
        ApiClient.getInstance().marketDrinkWaterSign(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketDrinkWaterSignResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(MarketDrinkWaterSignResponse response) {
                        if (response != null) {
                            MarketDrinkWaterSignResponse.DataEntity dto = response.getData();
                            if (dto != null) {
                                ArrayList<DrinkWaterSignInfo> signInfos = dto.getSignInfos();
                                // Replaces the adapter's items with the server's list, so each
                                // entry's signed state comes from the reply rather than from the
                                // tap.
                                drinkWaterAdapter.update(signInfos);

                                int totalStep = dto.getStepsTotal();
                                // A total of 0 or less is not posted, so the shown total stays as
                                // it was.
                                if (totalStep > 0) {
                                    EventBusHelper2.getInstance().post(new UpdateCollectStepEvent(totalStep));
                                }
                            }
                            // The dialog shows the tapped entry's steps, not a value from the
                            // server.
                            MarketDrinkWaterSignDialog signDialog = MarketDrinkWaterSignDialog.newInstance("", steps);
                            signDialog.show(getActivity().getSupportFragmentManager(), "sign_success_dialog");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * step is the amount sent for collection. On any non-null reply the local count resets to 0
     * before the data is checked, so the screen shows 0 even when the data is null.
     */
    public final void collectStep(int step) {
        final MarketGetStepRequest request = new MarketGetStepRequest();
        request.setGetStepTotal(step);
        ApiClient.getInstance().marketGetStep(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketGetStepResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(MarketGetStepResponse response) {
                        if (response != null) {
                            //将walking步数清空
                            StepManager.setCurrentSteps(0);
                            updateCurrentStep();
                            MarketGetStepResponse.DataEntity dto = response.getData();
                            if (dto != null) {
                                int totalStep = dto.getStepsTotal();
                                if (binding.tvTotalStep != null) {
                                    binding.tvTotalStep.setText(totalStep + "步");
                                }

                                // 通知页面刷新 totalStep
                                EventBusHelper2.getInstance().post(new UpdateCollectStepEvent(totalStep));
                                // showGetStepDialog reads the bottom ad's code id, so the reply
                                // must carry a non-null bottom ad.
                                AdBean bottomAd = dto.getBottomAd();
                                showGetStepDialog(step, bottomAd);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 加载首页数据
     *
     * @param showProgress true，则显示loading loadsir的showLoading
     */
    public final void loadHomeData(boolean showProgress) {
        // When showProgress is false the load state is never touched, so a failed refresh leaves
        // the current screen in place. When it is true, a null response or null data shows the
        // error state just as an exception does.
        ApiClient.getInstance().marketHome()
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketHomeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);
                        if (showProgress) {
                            loadService.showCallback(LoadingState.class);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(MarketHomeResponse response) {
                        if (response != null && response.getData() != null) {
                            if (showProgress) {
                                LoadStateHelper.showSuccess(loadService);
                            }
                            // dataEntity is stored before fillData runs, so handlers that read it
                            // see the same data that fillData applies.
                            dataEntity = response.getData();

                            fillData(dataEntity);
                        } else {
                            if (showProgress) {
                                loadService.showCallback(ErrorState.class);
                            }

                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        if (showProgress) {
                            loadService.showCallback(ErrorState.class);
                        }
                    }
                });
    }

    /**
     * 刷新首页当前步数
     */
    public final void refreshHomeStep() {
        // Fetches the full home data but applies only the walking step. The label and StepManager
        // take the server value, which overrides local ticks and speed-up additions made since.
        // dataEntity is also replaced, so later dialogs use the newest ad codes.
        ApiClient.getInstance().marketHome()
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketHomeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(MarketHomeResponse response) {
                        if (response != null && response.getData() != null) {
                            dataEntity = response.getData();
                            if (dataEntity != null) {
                                int step = dataEntity.getWalkingBtnStep();
                                binding.tvCurrentStep.setText(step + "步");
                                StepManager.setCurrentSteps(step);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 开始行走
     */
    public final void startWalking() {
        // The raw body is only logged. Any successful reply starts the walk unless walkState is
        // already 1, so the repeated calls from the walk poll do nothing while walking; an error
        // starts nothing.
        ApiClient.getInstance()
                .getRawBody()
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        LogUtils.debug("hehehe", "" + response.toString());
                        if (walkState == 1) {
                            return;
                        }

                        walkState = 1;

                        // Runs on stepTicker with start 0 and interval 1 and adds one step per
                        // tick. Example: from 59998, two ticks bring the count to 60000 and the
                        // third tick takes the stop branch.
                        walkTimer = stepTicker.startTimer(0, 1, new CountdownTimer.TickCallback() {
                            @Override
                            public void onTick(long elapsedSeconds) {
                                if (StepManager.getCurrentSteps() < 60000) {
                                    StepManager.addSteps(1);
                                    LogUtils.debug("kaka", "goodview0 00000000");
                                    // updateCurrentStep draws the new count; it can never see more
                                    // than 60000 here, because this branch only adds while the
                                    // count is below 60000.
                                    updateCurrentStep();
                                    if (stepAnimation != null) {
                                        stepAnimation.start();
                                    }

                                } else {
                                    walkState = 2;
                                    // The walk is over, so the ticker must not start another.
                                    TimerManager.getInstance().cancel(tickerHandle);
                                    binding.tvWalkStatus.setText("开始行走");

                                    if (walkTimer != null) {
                                        LogUtils.debug("kaka", "dispose 22222");
                                        walkTimer.dispose();
                                    }

                                    if (stepAnimation != null) {
                                        stepAnimation.stop();
                                    }

                                }
                            }
                        });


                        // Set once the timer has started; the stop branch puts the start label
                        // back when the walk ends.
                        binding.tvWalkStatus.setText("行走中");

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 更新当前步数
     */
    public final void updateCurrentStep() {
        LogUtils.debug("kaka", "updateAndCurrentstep....22222");

        // Strictly above 60000 the count is not drawn and every timer ends through
        // updateSpeedCountdown(null). At exactly 60000 the label still shows 60000 and nothing is
        // stopped here.
        if (StepManager.getCurrentSteps() > 60000) {
            LogUtils.debug("kaka", "updateAndCurrentstep....33333");
            updateSpeedCountdown(null);
            if (SeedUtils.flag != 0) {
                LogUtils.debug("pwpU..", "lvyy");
            } else {
                LogUtils.debug("pwpU..", "lvyy");
            }
        } else {

            LogUtils.debug("kaka", "currentSteps=" + StepManager.getCurrentSteps());
            if (binding.tvCurrentStep != null) {
                binding.tvCurrentStep.setText(StepManager.getCurrentSteps() + "步");
            }


        }
    }

    /**
     * Sends the chosen bubble's id. Any reply starts that bubble's countdown, matched by comparing
     * btnId with bean one, then two, then three; an id that matches none starts nothing, and an
     * error starts nothing.
     */
    public final void watchAdSpeedUp(int btnId) {
        final MarketSpeedUpRequest request = new MarketSpeedUpRequest();
        request.setBtnId(btnId);
        ApiClient.getInstance().marketSpeedUp(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketSpeedUpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(MarketSpeedUpResponse response) {
                        //成功  更新加速显示状态、时间
                        if (btnId == speedBean1.getId()) {
                            updateSpeedCountdown(binding.bubbleOne);
                        } else if (btnId == speedBean2.getId()) {
                            updateSpeedCountdown(binding.bubbleTwo);
                        } else if (btnId == speedBean3.getId()) {
                            updateSpeedCountdown(binding.bubbleThree);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Shows the collected amount with the bottom ad's code id; bottomAd must be non-null and the
     * fragment attached to an activity.
     */
    public final void showGetStepDialog(int step, AdBean bottomAd) {
        MarketGetStepDialog getStepDialog = MarketGetStepDialog.newInstance(bottomAd.getCodeId(), step);
        getStepDialog.show(getActivity().getSupportFragmentManager(), "get_step_dialog");
    }


    /**
     * Picks the dialog's type and buff by matching btnId against the beans in order: bean one
     * gives type 1, beans two and three give type 2, and an id matching none falls back to type 1
     * with a buff of 0. dataEntity and its banner ad must be non-null; the callers only get here
     * once speed beans exist, and fillData sets those after dataEntity is stored.
     */
    public final void showAddSpeedDialog(int btnId) {
        String codeId = dataEntity.getBannerAd().getCodeId();
        int btnType = 1;
        int speedBuff = 0;
        if (btnId == speedBean1.getId()) {
            btnType = 1;
            speedBuff = speedBean1.getSpeedBuff();
        } else if (btnId == speedBean2.getId()) {
            btnType = 2;
            speedBuff = speedBean2.getSpeedBuff();
        } else if (btnId == speedBean3.getId()) {
            btnType = 2;
            speedBuff = speedBean3.getSpeedBuff();
        }
        MarketAddSpeedDialog addSpeedDialog = MarketAddSpeedDialog.newInstance(btnType, speedBuff, codeId);
        int finalBtnId = btnId;
        addSpeedDialog.setListener(new MarketAddSpeedDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The request is sent before dismissing. The countdown starts only when the server
                // replies, not on confirm.
                watchAdSpeedUp(finalBtnId);
                addSpeedDialog.dismiss();
            }
        });
        addSpeedDialog.show(getActivity().getSupportFragmentManager(), "marketAddSpeedDialog");
    }

    /**
     * 加载首页视频数据
     */
    public final void loadWatchAdTime() {
        // Only a watch count from 1 to 30 updates the progress bar, the n/30 label, the total
        // label and StepManager's total, and posts the total. A count of 0 or above 30 changes
        // nothing. Example: 12 sets the progress to 12 and the label to 12/30.
        final MarketWatchAdTimeRequest request = new MarketWatchAdTimeRequest();
        ApiClient.getInstance().marketWatchAdTime(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketWatchAdTimeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(MarketWatchAdTimeResponse response) {
                        if (response != null) {
                            // This local shadows the field, so the stored home data is not
                            // replaced by this reply.
                            MarketWatchAdTimeResponse.DataEntity dataEntity = response.getData();
                            if (dataEntity != null) {
                                int watchAdTimes = dataEntity.getWatchTimes();
                                int totalStep = dataEntity.getUserWalkTotal();
                                if (binding.tvWatchAdProgress != null) {
                                    if (watchAdTimes <= 30 && watchAdTimes > 0) {
                                        binding.progressWatchAd.setProgress(watchAdTimes);
                                        binding.tvWatchAdProgress.setText(watchAdTimes + "/30");
                                        binding.tvTotalStep.setText(totalStep + "步");

                                        //更新用户总步数
                                        StepManager.setTotalSteps(totalStep);
                                        EventBusHelper2.getInstance().post(new UpdateCollectStepEvent(totalStep));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Each call builds a new horizontal layout manager and a new adapter and replaces the previous
     * adapter. The logging tolerates a null list, but the only caller passes a non-null one.
     */
    public final void showDrinkWaterSigns(ArrayList<DrinkWaterSignInfo> signInfos) {
        if (signInfos != null) {
            LogUtils.debug("kafka", "size=" + signInfos.size());
        }

        LogUtils.debug("kafka", "ddddd");


        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvDrinkWaterSign.setLayoutManager(manager);
        drinkWaterAdapter = new DrinkWaterSignAdapter(getActivity(), signInfos);
        drinkWaterAdapter.setListener(new DrinkWaterSignAdapter.SignItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Positions outside the list are ignored; the tapped entry's steps and id go to
                // signDrinkWater.
                if (signInfos != null && position < signInfos.size()) {
                    DrinkWaterSignInfo dto = signInfos.get(position);
                    int steps = dto.getSteps();
                    int id = dto.getId();

                    signDrinkWater(steps, id);
                }

            }
        });

        binding.rvDrinkWaterSign.setAdapter(drinkWaterAdapter);


    }

    /**
     * Obtained in onViewCreated; startWalkTicker runs the walk poll on it.
     */
    public CountdownTimer walkTicker;
    /**
     * Handle of the walk poll. The cap checks, updateSpeedCountdown(null) and onDestroy cancel it,
     * and startWalkTicker disposes it before starting a new poll.
     */
    public Disposable tickerHandle;

    /**
     * Used by the speed-up handlers: in state 2 it shows a toast and returns false, while states 0
     * and 1 return true.
     */
    public final boolean canStartWalk() {
        if (walkState == 2) {
            ToastUtil.show("请先开始行走");
            return false;
        }

        return true;
    }

    /**
     * Set in onViewCreated. Only bubble one's countdown starts through it; the other two call
     * TimerManager.getInstance() directly.
     */
    public TimerManager timerHelper;

    /**
     * bubbleView chooses the branch by identity: bubbleOne, bubbleTwo or bubbleThree starts that
     * speed-up's countdown, and any other value, including null, ends the walk and every speed-up.
     * Each countdown lasts countDown * 1000, or 7200000 when countDown is 0 or less, and adds the
     * bean's speedBuff to the current steps on each tick.
     */
    public final void updateSpeedCountdown(View bubbleView) {
        if (bubbleView == binding.bubbleOne) {

            // The flag is set before the bean is checked, so it is set even when speedBean1 is
            // null and no countdown starts.
            if (!speedUp1Active) {
                speedUp1Active = true;
            }

            if (speedBean1 != null) {
                TimerManager.getInstance().cancel(speedUp1Timer);
                // Example: a countDown of 600 gives 600 * 1000 = 600000 for startCountdown; a
                // countDown of 0 keeps 7200000.
                int time = 7200000;
                if (speedBean1.getCountDown() > 0) {
                    time = speedBean1.getCountDown() * 1000;
                }
                TimerManager.TimerCallback speedUp1TimerCallback = new TimerManager.TimerCallback() {

                    @Override
                    public void onFinish() {
                        speedUp1Active = false;
                        if (binding.tvBubbleOneStatus != null) {
                            binding.tvBubbleOneStatus.setBackgroundResource(0);
                            binding.tvBubbleOneStatus.setText("待加速");
                            binding.tvBubbleOneStatus.setTextColor(getResources().getColor(2131099792));
                            binding.tvBubbleOneStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
                        }
                    }

                    @Override
                    public void onTick(long redisCurrent) {
                        LogUtils.debug("haha", "加速1111》》》" + redisCurrent);
                        // The cap is checked before the buff is added, so one tick can carry the
                        // count past 60000 by up to speedBuff - 1 steps. Reaching the cap ends
                        // this bubble's timer and the walk ticker and sets walkState to 2. The
                        // walk timer stops itself on its own next tick.
                        if (StepManager.getCurrentSteps() >= 60000) {
                            TimerManager.getInstance().cancel(speedUp1Timer);
                            speedUp1Active = false;

                            walkState = 2;
                            TimerManager.getInstance().cancel(tickerHandle);
                            speedUp1Active = false;

                            if (binding.tvBubbleOneStatus != null) {
                                binding.tvBubbleOneStatus.setBackgroundResource(0);
                                binding.tvBubbleOneStatus.setText("待加速");
                                binding.tvBubbleOneStatus.setTextColor(getResources().getColor(2131099792));
                                binding.tvBubbleOneStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
                            }
                            return;
                        }
                        // The label shows the time left. Example: countDown 600 and redisCurrent
                        // 45 give 600000 - 45000 = 555000 for formatTime; the default length is
                        // recomputed here the same way as above.
                        if (binding.tvBubbleOneStatus != null) {
                            int defaultTime = 7200000;
                            if (speedBean1.getCountDown() > 0) {
                                defaultTime = speedBean1.getCountDown() * 1000;
                            }
                            String timerStr = TimerManager.formatTime(defaultTime - (redisCurrent * 1000));
                            binding.tvBubbleOneStatus.setBackgroundResource(2131231044);
                            binding.tvBubbleOneStatus.setText(timerStr);
                            binding.tvBubbleOneStatus.setTextColor(getResources().getColor(R.color.white));
                            binding.tvBubbleOneStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165628));
                        }

                        // The buff is added even when the status label is absent, and the step
                        // label is redrawn straight after with the new count.
                        StepManager.addSteps(speedBean1.getSpeedBuff());

                        if (binding.tvCurrentStep != null) {
                            binding.tvCurrentStep.setText(StepManager.getCurrentSteps() + "步");
                        }

                        binding.bubbleOne.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });


                    }
                };

                // Stored so that a later call for bubble one, the cap check and onDestroy can
                // cancel it.
                speedUp1Timer = timerHelper.startCountdown(time, speedUp1TimerCallback);
            }

        } else if (bubbleView == binding.bubbleTwo) {


            // Bubble two follows bubble one's flow with its own bean, flag, timer and idle label
            // text.
            if (!speedUp2Active) {
                speedUp2Active = true;
            }


            if (speedBean2 != null) {
                TimerManager.getInstance().cancel(speedUp2Timer);

                int time = 7200000;
                if (speedBean2.getCountDown() > 0) {
                    time = speedBean2.getCountDown() * 1000;
                }

                TimerManager.TimerCallback speedUp1TimerCallback = new TimerManager.TimerCallback() {

                    @Override
                    public void onFinish() {
                        speedUp2Active = false;

                        if (binding.tvBubbleTwoStatus != null) {
                            binding.tvBubbleTwoStatus.setBackgroundResource(0);
                            binding.tvBubbleTwoStatus.setText("待翻倍");
                            binding.tvBubbleTwoStatus.setTextColor(getResources().getColor(2131099792));
                            binding.tvBubbleTwoStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
                        }
                    }

                    @Override
                    public void onTick(long redisCurrent) {
                        // Same cap rule as bubble one: reaching 60000 ends this countdown and the
                        // walk poll and sets walkState to 2 without adding the buff.
                        if (StepManager.getCurrentSteps() >= 60000) {
                            TimerManager.getInstance().cancel(speedUp2Timer);
                            speedUp2Active = false;

                            walkState = 2;
                            TimerManager.getInstance().cancel(tickerHandle);
                            speedUp2Active = false;

                            if (binding.tvBubbleTwoStatus != null) {
                                binding.tvBubbleTwoStatus.setBackgroundResource(0);
                                binding.tvBubbleTwoStatus.setText("待翻倍");
                                binding.tvBubbleTwoStatus.setTextColor(getResources().getColor(2131099792));
                                binding.tvBubbleTwoStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
                            }
                            return;
                        }
                        if (binding.tvBubbleTwoStatus != null) {
                            int defaultTime = 7200000;
                            if (speedBean2.getCountDown() > 0) {
                                defaultTime = speedBean2.getCountDown() * 1000;
                            }
                            String timerStr = TimerManager.formatTime(defaultTime - (redisCurrent * 1000));
                            binding.tvBubbleTwoStatus.setBackgroundResource(2131231044);
                            binding.tvBubbleTwoStatus.setText(timerStr);
                            binding.tvBubbleTwoStatus.setTextColor(getResources().getColor(R.color.white));
                            binding.tvBubbleTwoStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165628));
                        }
                        StepManager.addSteps(speedBean2.getSpeedBuff());

                        if (binding.tvCurrentStep != null) {
                            binding.tvCurrentStep.setText(StepManager.getCurrentSteps() + "步");
                        }

                        binding.bubbleTwo.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                    }
                };
                speedUp2Timer = TimerManager.getInstance().startCountdown(time, speedUp1TimerCallback);
            }


        } else if (bubbleView == binding.bubbleThree) {


            // Bubble three follows the same flow with its own bean, flag, timer and idle label
            // text.
            if (!speedUp3Active) {
                speedUp3Active = true;
            }

            if (speedBean3 != null) {
                TimerManager.getInstance().cancel(speedUp3Timer);

                int time = 7200000;
                if (speedBean3.getCountDown() > 0) {
                    time = speedBean3.getCountDown() * 1000;
                }
                TimerManager.TimerCallback speedUp1TimerCallback = new TimerManager.TimerCallback() {

                    @Override
                    public void onFinish() {
                        speedUp3Active = false;
                        if (binding.tvBubbleThreeStatus != null) {
                            binding.tvBubbleThreeStatus.setBackgroundResource(0);
                            binding.tvBubbleThreeStatus.setText("待翻倍");
                            binding.tvBubbleThreeStatus.setTextColor(getResources().getColor(2131099792));
                            binding.tvBubbleThreeStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
                        }
                    }

                    @Override
                    public void onTick(long redisCurrent) {
                        // Same cap rule: at 60000 or more this countdown and the walk poll end,
                        // walkState becomes 2 and the label goes back to idle.
                        if (StepManager.getCurrentSteps() >= 60000) {
                            TimerManager.getInstance().cancel(speedUp3Timer);
                            speedUp3Active = false;

                            walkState = 2;
                            TimerManager.getInstance().cancel(tickerHandle);
                            speedUp3Active = false;

                            if (binding.tvBubbleThreeStatus != null) {
                                binding.tvBubbleThreeStatus.setBackgroundResource(0);
                                binding.tvBubbleThreeStatus.setText("待翻倍");
                                binding.tvBubbleThreeStatus.setTextColor(getResources().getColor(2131099792));
                                binding.tvBubbleThreeStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
                            }


                            return;
                        }
                        if (binding.tvBubbleThreeStatus != null) {
                            int defaultTime = 7200000;
                            if (speedBean3.getCountDown() > 0) {
                                defaultTime = speedBean3.getCountDown() * 1000;
                            }
                            String timerStr = TimerManager.formatTime(defaultTime - (redisCurrent * 1000));
                            binding.tvBubbleThreeStatus.setBackgroundResource(2131231044);
                            binding.tvBubbleThreeStatus.setText(timerStr);
                            binding.tvBubbleThreeStatus.setTextColor(getResources().getColor(R.color.white));
                            binding.tvBubbleThreeStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165628));
                        }
                        StepManager.addSteps(speedBean3.getSpeedBuff());

                        if (binding.tvCurrentStep != null) {
                            binding.tvCurrentStep.setText(StepManager.getCurrentSteps() + "步");
                        }

                        binding.bubbleThree.post(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });

                    }
                };
                speedUp3Timer = TimerManager.getInstance().startCountdown(time, speedUp1TimerCallback);
            }
        } else {
            // Runs for null or any unmatched view; updateCurrentStep above 60000 and fillData in
            // state 2 both call it with null.
            if (stepAnimation != null) {
                stepAnimation.stop();
            }
            LogUtils.debug("kaka", " 倒计时结束");
            //结束倒计时，所有按钮都停止
            TimerManager.getInstance().cancel(walkTimer);
            TimerManager.getInstance().cancel(speedUp1Timer);
            TimerManager.getInstance().cancel(speedUp2Timer);
            TimerManager.getInstance().cancel(speedUp3Timer);
            speedUp1Active = false;
            speedUp2Active = false;
            speedUp3Active = false;
            // State 2 lets the start button work again and blocks further speed-ups until a new
            // walk starts; the ticker stops, so only a tap starts that walk.
            walkState = 2;
            TimerManager.getInstance().cancel(tickerHandle);
            // Each label goes back to its idle text, so the screen matches the cleared flags and
            // the stopped walk.
            if (binding.tvWalkStatus != null) {
                binding.tvWalkStatus.setText("开始行走");
            }
            if (binding.tvBubbleOneStatus != null) {
                binding.tvBubbleOneStatus.setBackgroundResource(0);
                binding.tvBubbleOneStatus.setText("待加速");
                binding.tvBubbleOneStatus.setTextColor(getResources().getColor(2131099792));
                binding.tvBubbleOneStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
            }

            if (binding.tvBubbleTwoStatus != null) {
                binding.tvBubbleTwoStatus.setBackgroundResource(0);
                binding.tvBubbleTwoStatus.setText("待翻倍");
                binding.tvBubbleTwoStatus.setTextColor(getResources().getColor(2131099792));
                binding.tvBubbleTwoStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
            }

            if (binding.tvBubbleThreeStatus != null) {
                binding.tvBubbleThreeStatus.setBackgroundResource(0);
                binding.tvBubbleThreeStatus.setText("待翻倍");
                binding.tvBubbleThreeStatus.setTextColor(getResources().getColor(2131099792));
                binding.tvBubbleThreeStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
            }
        }
    }

    /**
     * Applies a home response in order: header margin, GIF handle, avatar, current step, walkState
     * and speed beans, then the setup for the state, then the watch-ad progress and the total.
     * State 1 restarts the walk poll and a local walk timer and resumes each speed-up the server
     * marks as clicked; state 2 stops everything through updateSpeedCountdown(null); any other
     * state only updates the labels.
     */
    public final void fillData(MarketHomeResponse.DataEntity data) {
        LogUtils.debug("kaka", "filldata...");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.layoutHeader.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelOffset(2131166208);
        binding.layoutHeader.setLayoutParams(params);

        // The cast requires ivWalkAnimation to hold a GifDrawable; the handle is read again on
        // every fill.
        stepAnimation = (GifDrawable) binding.ivWalkAnimation.getDrawable();

        ImageLoader.loadImageWithPlaceholder(getActivity(),
                data.getUserIcon(),
                binding.ivUserIcon, 2131558407, 2131558407);


        binding.tvCurrentStep.setText(data.getWalkingBtnStep() + "步");
        // The server's walking step replaces the local count before any timer starts, so ticks
        // count on from it.
        StepManager.setCurrentSteps(data.getWalkingBtnStep());


        walkState = data.getWalkingBtnStatus();
        ArrayList<MarketHomeResponse.AddSpeedBean> addSpeedBeans = data.getSpeedBtnInfo();
        // A list of any other size leaves the beans as they were; getSpeedBtnInfo() must return a
        // non-null list.
        if (addSpeedBeans.size() == 3) {
            speedBean1 = addSpeedBeans.get(0);
            LogUtils.debug("gggg", "addSpeedBean1赋值");
            speedBean2 = addSpeedBeans.get(1);
            speedBean3 = addSpeedBeans.get(2);
        }

        if (walkState == 1) {  //当前行走中

            if (stepAnimation != null) {
                stepAnimation.start();
            }

            // The poll restarts first; its calls to startWalking return early while walkState is
            // 1, so they do not start a second walk timer.
            startWalkTicker();

            // Same one-step rule and cap as startWalking's timer; here the GIF is started once
            // above rather than on every tick.
            walkTimer = stepTicker.startTimer(0, 1, new CountdownTimer.TickCallback() {
                @Override
                public void onTick(long elapsedSeconds) {

                    LogUtils.debug("kaka", "updateAndCurrentstep....00000000000000000000000000000 " + elapsedSeconds);

                    if (StepManager.getCurrentSteps() < 60000) {
                        StepManager.addSteps(1);
                        LogUtils.debug("kaka", "updateAndCurrentstep....");
                        updateCurrentStep();

                    } else {
                        LogUtils.debug("kaka", "updateAndCurrentstep....停止状态");
                        walkState = 2;
                        // The walk is over, so the ticker must not start another.
                        TimerManager.getInstance().cancel(tickerHandle);
                        binding.tvWalkStatus.setText("开始行走");

                        if (walkTimer != null) {
                            LogUtils.debug("kaka", "dispose 1111");
                            walkTimer.dispose();
                        }

                        if (stepAnimation != null) {
                            stepAnimation.stop();
                        }

                    }
                }
            });

            binding.tvWalkStatus.setText("行走中");


            // Each bubble is restored from the server's data: a bean marked isClick restarts its
            // countdown from the bean's countDown, otherwise its timer is cancelled, its flag
            // cleared and its idle label drawn.
            if (addSpeedBeans.size() == 3) {
                speedBean1 = addSpeedBeans.get(0);
                LogUtils.debug("gggg", "addSpeedBean1赋值");
                speedBean2 = addSpeedBeans.get(1);
                speedBean3 = addSpeedBeans.get(2);
                MarketHomeResponse.AddSpeedBean speedBean1 = this.speedBean1;
                if (speedBean1 != null && speedBean1.isClick()) {
                    speedUp1Active = true;
                    updateSpeedCountdown(binding.bubbleOne);
                } else {
                    TimerManager.getInstance().cancel(speedUp1Timer);
                    speedUp1Active = false;
                    if (binding.tvBubbleOneStatus != null) {
                        binding.tvBubbleOneStatus.setBackgroundResource(0);
                        binding.tvBubbleOneStatus.setText("待加速");
                        binding.tvBubbleOneStatus.setTextColor(getResources().getColor(2131099792));
                        binding.tvBubbleOneStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
                    }
                }


                MarketHomeResponse.AddSpeedBean speedBean2 = this.speedBean2;
                if (speedBean2 != null && speedBean2.isClick()) {
                    speedUp2Active = true;
                    updateSpeedCountdown(binding.bubbleTwo);
                } else {
                    TimerManager.getInstance().cancel(speedUp2Timer);
                    speedUp2Active = false;
                    if (binding.tvBubbleTwoStatus != null) {
                        binding.tvBubbleTwoStatus.setBackgroundResource(0);
                        binding.tvBubbleTwoStatus.setText("待翻倍");
                        binding.tvBubbleTwoStatus.setTextColor(getResources().getColor(2131099792));
                        binding.tvBubbleTwoStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
                    }

                }

                MarketHomeResponse.AddSpeedBean speedBean3 = this.speedBean3;
                if (speedBean3 != null && speedBean3.isClick()) {
                    speedUp3Active = true;
                    updateSpeedCountdown(binding.bubbleThree);
                } else {
                    TimerManager.getInstance().cancel(speedUp3Timer);
                    speedUp3Active = false;
                    if (binding.tvBubbleThreeStatus != null) {
                        binding.tvBubbleThreeStatus.setBackgroundResource(0);
                        binding.tvBubbleThreeStatus.setText("待翻倍");
                        binding.tvBubbleThreeStatus.setTextColor(getResources().getColor(2131099792));
                        binding.tvBubbleThreeStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165696));
                    }

                }
            }

        } else if (walkState == 2) { //没有走动或结束
            // The flags are cleared here and again inside updateSpeedCountdown(null), which also
            // cancels every timer and resets every label.
            if (stepAnimation != null) {
                stepAnimation.stop();
            }
            binding.tvWalkStatus.setText("开始行走");
            speedUp1Active = false;
            speedUp2Active = false;
            speedUp3Active = false;
            updateSpeedCountdown(null);
        }

        // The progress and the n/30 label take the server count as it comes, without the 1 to 30
        // check that loadWatchAdTime applies.
        binding.progressWatchAd.setProgress(data.getAdvertGetStepTimes());

        binding.tvWatchAdProgress.setText(data.getAdvertGetStepTimes() + "/30");
        binding.tvTotalStep.setText(data.getStepsTotal() + "步");
        // StepManager's total follows the server's stepsTotal on each fill.
        StepManager.setTotalSteps(data.getStepsTotal());

    }


    //刷新总步数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCollectStepEvent(UpdateCollectStepEvent event) {
        // Sets the total label and StepManager's total from the event; collectStep, signDrinkWater
        // and loadWatchAdTime post this event type with their new totals.
        if (event != null) {
            int totalStep = event.getTotalStep();
            binding.tvTotalStep.setText(totalStep + "步");
            StepManager.setTotalSteps(totalStep);
        }
    }

    /** The walk, its ticker, the speed-ups and the per-second refresh end with the screen. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // All six handles go through TimerManager.cancel, including those that were started on
        // CountdownTimer.
        TimerManager timers = TimerManager.getInstance();
        timers.cancel(stepTickHandle);
        timers.cancel(tickerHandle);
        timers.cancel(walkTimer);
        timers.cancel(speedUp1Timer);
        timers.cancel(speedUp2Timer);
        timers.cancel(speedUp3Timer);
    }

    /**
     * Disposes any earlier poll before starting a new one, so repeated starts from taps and
     * fillData leave a single poll.
     */
    public final void startWalkTicker() {
        if (tickerHandle != null) {
            tickerHandle.dispose();
        }

        // Start 0 and interval 5; each tick calls startWalking, which starts a walk only when
        // walkState is not 1.
        tickerHandle = walkTicker.startTimer(0, 5, new CountdownTimer.TickCallback() {
            @Override
            public void onTick(long elapsedSeconds) {
                startWalking();
            }
        });
    }


}
