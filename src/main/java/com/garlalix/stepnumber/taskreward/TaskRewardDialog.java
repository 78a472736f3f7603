/*
 * Shows a full-screen, dialog-styled screen that loads a task reward list from the server, showing
 * the coin total and its cash value above the list. When the list adapter reports a cash-out, a
 * red-bag dialog opens. A successful result there calls requestCashOut, which starts a login and
 * passes the returned openId to exchangeRedBag. exchangeRedBag sends one of two cash requests,
 * chosen by mode. Results reach the static cashCallback, which requestCashOut sets and onDestroy
 * clears. On the first load, a guide overlay may highlight the first row, and a stored flag limits
 * that to once.
 */
package com.garlalix.stepnumber.taskreward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalix.base.BaseActivity;
import com.garlalix.base.BaseApplication;
import com.garlalix.base.eventbus.UpdateTaskRewardDialogEvent;
import com.garlalix.base.network.ad.dialog.RandomRedBag;
import com.garlalix.base.network.ad.dialog.MakeMoreMoneyDialogStyle2;
import com.garlalix.base.network.request.RandRedbagExchangeRequest;
import com.garlalix.base.network.response.RandRedbagGetCashReponse;
import com.garlalix.base.network.response.TaskRewardListResponse;
import com.garlalix.base.utils.SpanUtils;
import com.garlalix.stepnumber.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidSchedulers;
import unnamed.ImageLoader;
import unnamed.Disposable;
import unnamed.TimeUtil;
import unnamed.IoScheduler;
import unnamed.ApiClient;
import unnamed.EventBusHelper2;
import unnamed.ClickReporter;
import unnamed.SpUtils;
import unnamed.AdStats;
import unnamed.EventReporter;
import unnamed.InterstitialAdManager2;
import unnamed.TrackingEvent;
import unnamed.Subscribe;
import unnamed.ToastUtil;
import unnamed.Guide;
import unnamed.ScreenUtils;
import unnamed.ResponseObserver;
import unnamed.WxLoginHelper;
import unnamed.GuideBuilder;
import unnamed.GuideComponent;
import unnamed.EventNames;

/**
 * Runs as an Activity but looks like a dialog: its window is translucent and fills the screen, and
 * the back key is swallowed.
 */
public class TaskRewardDialog extends BaseActivity {

    public ImageView backButton;
    public TextView rewardText;
    public RecyclerView rewardList;
    public TaskRewardAdaper taskAdapter;
    public ImageView closeButton;
    /**
     * Holds the guide overlay that is currently shown, so it can be dismissed before a new one is
     * built or after its click is forwarded.
     */
    public Guide guideView;
    /**
     * Set by the guide's onShown and cleared by its onDismiss; showGuideView returns early while
     * it is true, so overlays never stack.
     */
    public boolean guideShowing;
    /**
     * Static, so every instance shares it. requestCashOut writes it, the observers in
     * exchangeRedBag read it, and onDestroy sets it back to null.
     */
    public static CashCallback cashCallback;
    /**
     * Kept so showCashOutDialog can see whether a red-bag dialog is already visible and skip
     * opening a second one.
     */
    public RandomRedBag cashOutDialog;

    public static TaskRewardDialog newInstance() {
        TaskRewardDialog dialog = new TaskRewardDialog();
        return dialog;
    }

    /**
     * Swallows both the down and up events of the back key, so the screen closes only through the
     * close or back buttons in initViews. Other keys reach the normal handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //屏蔽返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, which is why this runs
        // ahead of super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = this.getWindow();
        win.setBackgroundDrawableResource(R.color.translucent_background);
        win.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗口对象的布局参数进行修改
        WindowManager.LayoutParams lp = win.getAttributes();
        // With a translucent background, matching the parent in both directions makes the content
        // cover the whole screen like a modal dialog.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_reward_dialog);
        // initViews also starts the reward list request, so the layout must already be set before
        // it runs.
        initViews();

        // Registering here and unregistering in onDestroy keeps this activity subscribed only
        // while it exists.
        EventBusHelper2.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusHelper2.getInstance().unregister(this);
        // The static callback would keep this closed screen alive.
        cashCallback = null;
    }

    /**
     * onStart runs each time the screen becomes visible again, so the show events below are
     * reported on every return to the foreground, not just once.
     */
    @Override
    public void onStart() {
        super.onStart();

        AdStats.track(237);
        EventReporter.create().reportEvent("taskreward_dialog_show");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openTaskRewardDialog(UpdateTaskRewardDialogEvent event) {
    }

    public void launch(Context context) {
        Intent intent = new Intent(context, TaskRewardDialog.class);
        context.startActivity(intent);
    }

    /**
     * Extends Serializable and has a success hook and an error hook. exchangeRedBag calls
     * onCashSuccess when the status is 0 and onCashError when the request throws.
     */
    public interface CashCallback extends Serializable {
        void onCashSuccess();
        void onCashError(String err);
    }

    /**
     * Reports the click with the item id, then asks for login. On authorization, it reports the
     * bind event and hands the openId to exchangeRedBag with the same id and mode. The callback
     * assigned afterwards is what the responses in exchangeRedBag use, so it must be in place by
     * the time a response arrives.
     */
    public final void requestCashOut(final int id, final double cash, final int mode) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        EventReporter.create().reportEventWithParams(EventNames.cashoutClickParams, params);
        EventReporter.create().reportEvent(EventNames.cashoutClick);
        WxLoginHelper.login(this, new WxLoginHelper.LoginCallback() {
            @Override
            public void onAuthSuccess(String openId, String unionId) {
                //用户同意授权成功
                ClickReporter.reportClick(TrackingEvent.wxAuthSuccess);
                EventReporter.create().reportEventWithParams(EventNames.bindwxSuccess, params);
                exchangeRedBag(id, openId, mode);
            }
        });

        cashCallback = new CashCallback() {
            @Override
            public void onCashSuccess() {
                // Posts an update event so subscribers can refresh. It then shows a success dialog
                // with the cashed amount, for example 0.3 for a 0.3 item.
                EventBusHelper2.getInstance().post(new UpdateTaskRewardDialogEvent());

                MakeMoreMoneyDialogStyle2 dialog = MakeMoreMoneyDialogStyle2.newInstance(11, 0, 0 , 0, "", false, 0, 0.0);
                dialog.setCashAmount(cash);
                dialog.show(getSupportFragmentManager(), "getcash_success");

                EventReporter.create().reportEventWithParams(EventNames.bindwxSuccess, params);
            }

            @Override
            public void onCashError(String err) {
                // The error text comes from the throwable's localized message in exchangeRedBag
                // and may be null.
                ToastUtil.show(err);
            }
        };
    }

    /**
     * Looks up the views and wires them, then starts loading rewards last. The load callbacks
     * null-check rewardText and rewardList, which are assigned before that call.
     */
    public final void initViews() {
        closeButton = findViewById(R.id.btn_close);
        //3秒后显示关闭按钮
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        }, 3000);
        backButton = findViewById(R.id.icon_back);
        // The close and back buttons behave the same way: each finishes the screen and then asks
        // the interstitial manager to show an ad.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskRewardDialog.this.finish();

                InterstitialAdManager2.getInstance().showAd(false);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskRewardDialog.this.finish();

                InterstitialAdManager2.getInstance().showAd(false);
            }
        });
        rewardText = findViewById(R.id.reward_text);
        rewardList = (RecyclerView) findViewById(R.id.task_reward_list);
        rewardList.setLayoutManager(new LinearLayoutManager(this));

        final FrameLayout mContainerView = findViewById(R.id.container_view);
        int height = ScreenUtils.getScreenHeight(this);
        // Passes the full screen height, as read just above, to ScreenUtils.applyHeight.
        ScreenUtils.applyHeight(this, height);

        loadTaskRewards();
    }

    /**
     * Builds a guide overlay around the given view and shows it unless a guide is already showing
     * or the activity is no longer alive.
     */
    public void showGuideView(View view) {
        if (guideShowing) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view);
        // The alpha is on a 0–255 scale, so 180 gives a mostly opaque dim around the highlighted
        // target.
        builder.setAlpha(180);
        builder.setHighlightStyle(0);
        builder.setHighlightCorner(20);
        builder.setHighlightPadding(10);
        // The target is not overlaid and outside touches are not allowed, so the guide's click
        // component is the way through.
        builder.setOverlayTarget(false);
        builder.setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                guideShowing = false;
                // The flag written here is "guideShow". The once-only check in loadTaskRewards
                // reads "task_guide_show", which is set separately.
                SpUtils.putBoolean("guideShow", true);
            }

            @Override
            public void onShown() {
                guideShowing = true;
            }
        });

        GuideComponent guideClick = new GuideComponent();
        // Forwards a tap on the guide to the highlighted view, so its own click handler runs, then
        // removes the overlay.
        guideClick.setClickListener(new GuideComponent.ClickListener() {
            @Override
            public void onClick() {
                if (view != null) {
                    view.performClick();
                    if (guideView != null) {
                        guideView.dismiss();
                    }
                }
            }
        });
        builder.addComponent(guideClick);
        // Dismisses any previous guide before replacing the reference, so the old overlay is not
        // left on screen without a handle.
        if (guideView != null) {
            guideView.dismiss();
        }
        guideView = builder.createGuide();
        guideView.setShouldCheckLocInWindow(false);

        if (!ImageLoader.isActivityDead(this)) {
            guideView.show(this);
        }
    }

    /**
     * Builds the exchange request from the package name, item id, openId and device fields. It
     * then subscribes on the IO scheduler and delivers results on the main thread, where toasts
     * and dialogs can be shown.
     */
    public final void exchangeRedBag(final int id, String openId, final int mode) {
        RandRedbagExchangeRequest request = new RandRedbagExchangeRequest();
        request.setPn(BaseApplication.getContext().getPackageName());
        request.setId(id);
        request.setOpenid(openId);
        String imei = TimeUtil.getImei(BaseApplication.getInstance());
        // An empty or null device id from TimeUtil.getImei is normalized to "" before it goes into
        // the request.
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        request.setImei(imei);
        request.setAndroidid(TimeUtil.getAndroidId(BaseApplication.getInstance()));
        request.setBrand(TimeUtil.getBrand());
        request.setModel(TimeUtil.getModel());
        request.setReal_name("");

        final HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        EventReporter.create().reportEventWithParams(EventNames.requestWxCashout, params);

        // A positive mode (for example 1) calls getRandRedbagCash. Zero or a negative mode calls
        // exchangeRandRedbag. Both branches handle the response the same way.
        if (mode > 0) {
            ApiClient.getInstance().getRandRedbagCash(request)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(AndroidSchedulers.getMainScheduler())
                    .subscribe(new ResponseObserver<RandRedbagGetCashReponse>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RandRedbagGetCashReponse randRedbagGetCashReponse) {
                            // A status of 0 triggers the success callback and success event only
                            // when cashCallback is set. Any other status toasts the server's
                            // errMsg. A null response shows a generic failure toast.
                            if (randRedbagGetCashReponse != null) {
                                if (randRedbagGetCashReponse.statusCode.intValue() == 0) {
                                    if (cashCallback != null) {
                                        cashCallback.onCashSuccess();
                                        EventReporter.create().reportEventWithParams(EventNames.requestWxCashoutSuccess, params);
                                    }
                                } else {
                                    ToastUtil.show(randRedbagGetCashReponse.errMsg);
                                    EventReporter.create().reportEventWithParams(EventNames.requestWxCashoutFail1, params);
                                }
                            } else {
                                ToastUtil.show("提现失败!");
                                EventReporter.create().reportEventWithParams(EventNames.requestWxCashoutFail2, params);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The error is reported and the fail event logged only if cashCallback
                            // is set. If it has been cleared, the failure passes silently.
                            if (cashCallback != null) {
                                cashCallback.onCashError(t.getLocalizedMessage());
                                EventReporter.create().reportEventWithParams(EventNames.requestWxCashoutFail3, params);
                            }
                        }
                    });
        } else {
            ApiClient.getInstance().exchangeRandRedbag(request)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(AndroidSchedulers.getMainScheduler())
                    .subscribe(new ResponseObserver<RandRedbagGetCashReponse>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RandRedbagGetCashReponse randRedbagGetCashReponse) {
                            if (randRedbagGetCashReponse != null) {
                                if (randRedbagGetCashReponse.statusCode.intValue() == 0) {
                                    if (cashCallback != null) {
                                        cashCallback.onCashSuccess();
                                        EventReporter.create().reportEventWithParams(EventNames.requestWxCashoutSuccess, params);
                                    }
                                } else {
                                    ToastUtil.show(randRedbagGetCashReponse.errMsg);
                                    EventReporter.create().reportEventWithParams(EventNames.requestWxCashoutFail1, params);
                                }
                            } else {
                                ToastUtil.show("提现失败!");
                                EventReporter.create().reportEventWithParams(EventNames.requestWxCashoutFail2, params);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (cashCallback != null) {
                                cashCallback.onCashError(t.getLocalizedMessage());
                                EventReporter.create().reportEventWithParams(EventNames.requestWxCashoutFail3, params);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the reward list off the main thread and fills the header and list on the main
     * thread. Errors are ignored, which leaves the header and list empty.
     */
    public final void loadTaskRewards() {
        ApiClient.getInstance().taskRewardList()
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<TaskRewardListResponse>() {
                    @Override
                    public void onNext(final TaskRewardListResponse result) {
                        if (result != null) {
                            TaskRewardListResponse.DataEntity data = result.getData();
                            if (data != null) {
                                final int coins = data.getGoldCoins();
                                final double cash = data.getCash();
                                final ArrayList<TaskRewardListResponse.TaskRewardItem> items = data.getItems();

                                // Builds two runs with different font sizes. For example, 1200
                                // coins and 0.12 cash read "1200 ≈0.12元", with the number large
                                // and the cash part small.
                                SpanUtils spanUtils = new SpanUtils();
                                spanUtils.append("" + coins);
                                spanUtils.setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_21), false);
                                spanUtils.append(" \u2248" + cash + "元");
                                spanUtils.setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_11), false);
                                SpannableStringBuilder rewardText = spanUtils.create();

                                if (TaskRewardDialog.this.rewardText != null) {
                                    TaskRewardDialog.this.rewardText.setText(rewardText);
                                }

                                if (rewardList != null) {
                                    // A new adapter is made on each load. Its cash-out events go
                                    // to showCashOutDialog with the row's id, cash and mode.
                                    taskAdapter = new TaskRewardAdaper(TaskRewardDialog.this, items);
                                    taskAdapter.setListener(new TaskRewardAdaper.CashOutListener() {
                                        @Override
                                        public void onCashOut(int id, double cash, int mode) {
                                            showCashOutDialog(id, cash, mode);
                                        }
                                    });
                                    rewardList.setAdapter(taskAdapter);

                                    boolean show = SpUtils.getBoolean("task_guide_show", false);
                                    if (!show) {
                                        // Waits 100 ms so the RecyclerView can lay out its first
                                        // row. findViewHolderForAdapterPosition returns null until
                                        // then, and in that case nothing is shown and the flag
                                        // stays false.
                                        rewardList.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (rewardList != null) {
                                                    TaskRewardAdaper.TaskRewardViewHolder vh = (TaskRewardAdaper.TaskRewardViewHolder) rewardList.findViewHolderForAdapterPosition(0);
                                                    int pos[] = new int[2];
                                                    if (vh != null && vh.itemView != null) {
                                                        vh.itemView.getLocationOnScreen(pos);
                                                        // The flag is stored before the guide is shown, so
                                                        // later loads skip the guide even if this one is
                                                        // dismissed at once.
                                                        SpUtils.putBoolean("task_guide_show", true);
                                                        showGuideView(vh.itemView);
                                                    }
                                                }
                                            }
                                        }, 100);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Opens the red-bag dialog for one item. Only a success result from it leads to
     * requestCashOut. A failure shows a toast saying the video could not load.
     */
    public final void showCashOutDialog(final int id, final double cash, final int mode) {
        // Returns early while an earlier red-bag dialog is still visible, so repeated taps do not
        // stack dialogs or start parallel cash-outs.
        if (cashOutDialog != null && cashOutDialog.isVisible()) {
            return;
        }
        cashOutDialog = RandomRedBag.getInstance();
        cashOutDialog.setResultCallback(new RandomRedBag.ResultListener() {
            @Override
            public void onResult(boolean success, String err) {
                if (success) {
                    requestCashOut(id, cash, mode);
                } else {
                    ToastUtil.show("视频加载失败，请稍后再试！");
                }
            }
        });
        cashOutDialog.show(getSupportFragmentManager(), "cashout_redbag_dialog");
    }
}
