/*
 * Drives a drink-water page with three parts: a daily cup counter stored under the "water_cup" key
 * and kept between 0 and 8, a flipping marquee of eight timed drinking tips, and a list of nine
 * treasure articles gated by step count. On view creation, the treasure list is filled and the
 * plus and minus cup buttons are wired. initView calls initData, which starts requestDrinkWater;
 * only a response with non-null data stores drinkWaterData and calls initLayout. initLayout scales
 * views to the screen width, fills the tips and builds the treasure adapter. A treasure click
 * compares StepManager's total with the item's needed steps and shows a dialog; on dismissal it
 * either opens TreasureDetailActivity directly or asks the server through requestTreasureDetail.
 * updateCupCount is the one render path for cup changes from buttons, layout setup and the
 * UpdateDrinkWaterCupEvent.
 */
package com.garlalix.stepnumber.fragment_market;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garlalix.stepnumber.R;
import com.stx.xmarqueeview.XMarqueeView;
import com.garlalix.base.BaseFragment;
import com.garlalix.base.eventbus.UpdateCollectStepEvent;
import com.garlalix.base.eventbus.UpdateDrinkWaterCupEvent;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketTreasureStepDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketTreasureStepNotEnoughDialog;
import com.garlalix.base.network.request.MarketDrinkWaterRequest;
import com.garlalix.base.network.request.MarketLookTreasureStepsRequest;
import com.garlalix.base.network.response.MarketDrinkWaterResponse;
import com.garlalix.base.network.response.MarketLookTreasureStepsResponse;
import com.garlalix.base.utils.SpanUtils;
import com.garlalix.stepnumber.activity.TreasureDetailActivity;
import com.garlalix.stepnumber.adapter.TreasureAdapter;
import com.garlalix.stepnumber.databinding.FragmentMarketDrinkWaterBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidSchedulers;
import unnamed.LogUtils;
import unnamed.ErrorState;
import unnamed.LoadingState;
import unnamed.Disposable;
import unnamed.LoadStateHelper;
import unnamed.StepManager;
import unnamed.IoScheduler;
import unnamed.ApiClient;
import unnamed.EventBusHelper2;
import unnamed.SpUtils;
import unnamed.TipAdapter;
import unnamed.TreasureItem;
import unnamed.StatusBarUtils;
import unnamed.DrinkTip;
import unnamed.Subscribe;
import unnamed.ToastUtil;
import unnamed.ScreenUtils;
import unnamed.ResponseObserver;

/**
 * The binding type parameter ties this fragment to its generated view binding; binding and
 * loadService are used here without being declared in this class.
 */
public class LoveDrinkWaterMarketFragment extends BaseFragment<FragmentMarketDrinkWaterBinding> {

    /**
     * Pixel size read in onViewCreated and applied to both spans of the cup counter; it stays 0
     * until then.
     */
    public int textSize;

    /**
     * Receives the eight tips in initLayout and is handed to the TipAdapter that feeds the
     * marquee.
     */
    public final ArrayList<DrinkTip> tipList = new ArrayList<>();
    /**
     * Stays null until initLayout runs after a successful response, which is why onStart and
     * onStop check it.
     */
    public XMarqueeView marqueeView;

    /**
     * Filled in initTreasureList in order of rising step requirement; the click handler reads it
     * by adapter position.
     */
    public final ArrayList<TreasureItem> treasureList = new ArrayList<>();
    public TreasureAdapter treasureAdapter;
    /**
     * Set only when the drink-water response carries data; while null, treasure dialogs get an
     * empty bottom ad code.
     */
    public MarketDrinkWaterResponse.DataEntity drinkWaterData;
    /**
     * Keeps the most recently shown step dialog so its dismiss listener and requestTreasureDetail
     * can close it.
     */
    public MarketTreasureStepDialog stepDialog;

    /**
     * Arguments are attached but empty; nothing in this class reads them.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment f = new LoveDrinkWaterMarketFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void initData() {
        requestDrinkWater();
    }

    @Override
    public int getLayoutId() {
        return 2131493007;
    }

    @Override
    public void initView(View v) {
        // Delegating to initData makes binding the view also start the drink-water request that
        // later builds the layout.
        initData();
    }

    /**
     * Runs on the main thread so it can touch views; it ignores any count in the event and rereads
     * the stored value, so the display always matches what is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDrinkWaterCup(UpdateDrinkWaterCupEvent event) {
        int mCurrSaveCup = SpUtils.getInt("water_cup");
        updateCupCount(mCurrSaveCup);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the first successful response the marquee is not assigned, so flipping only
        // starts once initLayout has run.
        if (marqueeView != null)
            marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops flipping while the fragment is not visible; restarted by onStart.
        if (marqueeView != null)
            marqueeView.stopFlipping();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources rs = getResources();
        rs.getDimensionPixelSize(2131165562);
        // Must be set before updateCupCount first runs, or the counter spans get size 0.
        textSize = rs.getDimensionPixelSize(2131166096);

        //初始化宝藏列表
        initTreasureList();
        //设置点击事件
        setupClickListeners();
    }

    public final void setupClickListeners() {
        // Both buttons read the stored count, change it by one, save it and rerender, so the
        // stored value stays the single source of truth.
        binding.reduceCupButton.setOnClickListener(v -> {
            // 减少杯数
            int currentCups = SpUtils.getInt("water_cup");
            // At 0 the tap is ignored, so the stored count never goes negative.
            if (currentCups > 0) {
                currentCups--;
                SpUtils.putInt("water_cup", currentCups);
                updateCupCount(currentCups);
            }
        });

        binding.addCupButton.setOnClickListener(v -> {
            int currentCups = SpUtils.getInt("water_cup");
            // The upper bound 8 matches the fixed "/8" denominator; for example a stored 7 becomes
            // 8 and shows "8/8", while a tap at 8 only shows a toast.
            if (currentCups < 8) {
                currentCups++;
                SpUtils.putInt("water_cup", currentCups);
                updateCupCount(currentCups);
            } else {
                ToastUtil.show("水喝过量也是不好的哦");
            }
        });
    }

    /**
     * 初始化布局和数据
     */
    public final void initLayout() {
        StatusBarUtils.setStatusBar(getActivity());
        setStatusBarView(binding.topBar);

        //根据设备屏幕大小宽度变化 重新适配布局
        float screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // The float width is truncated to whole pixels before all the scaling below.
        int cWidth = (int) screenWidth;

        //适配画面
        ViewGroup.LayoutParams lp = binding.topImage.getLayoutParams();
        // Sizes are designed for a 720-pixel-wide screen and scaled by width; on a 1080-pixel
        // screen the factor is 1080/720f = 1.5, so the height becomes 857 × 1.5 = 1285.5,
        // truncated to 1285. The f suffix keeps the division in float, where integer division
        // would give 1.
        lp.height = (int) (857 * (cWidth / 720f));
        binding.topImage.setLayoutParams(lp);

        //适配杯子
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.cupLayout.getLayoutParams();
        // Both margins use the same 118 design value, giving 177 pixels each at 1080 wide.
        lp2.leftMargin = (int) (118 * (cWidth / 720f));
        lp2.rightMargin = (int) (118 * (cWidth / 720f));
        binding.cupLayout.setLayoutParams(lp2);

        //设置杯子数量
        int mCurrSaveCup = SpUtils.getInt("water_cup");
        // Shows the saved count as soon as the cup layout is sized.
        updateCupCount(mCurrSaveCup);

        //适配变色按钮
        ViewGroup.LayoutParams lp3 = binding.colorButtonLeft.getLayoutParams();
        // The left and right colour buttons share the 128 design height, which is 192 pixels at
        // 1080 wide.
        lp3.height = (int) (128 * (cWidth / 720f));
        binding.colorButtonLeft.setLayoutParams(lp3);

        ViewGroup.LayoutParams lp4 = binding.colorButtonRight.getLayoutParams();
        lp4.height = (int) (128 * (cWidth / 720f));
        binding.colorButtonRight.setLayoutParams(lp4);

        //适配其他
        ViewGroup.LayoutParams lp5 = binding.tipMarquee.getLayoutParams();
        // The marquee height scales from 100, giving 150 pixels at 1080 wide.
        lp5.height = (int) (100 * (cWidth / 720f));
        binding.tipMarquee.setLayoutParams(lp5);

        //==设置数据==========================================================
        DrinkTip bean1 = new DrinkTip();
        // Tips are added in time-of-day order, and the marquee flips through them in list order.
        bean1.setTime("07:00");
        bean1.setContent("经过一整夜的睡眠，身体开始缺水，起床之际先喝水，可以帮助肾脏及肝脏排毒。");
        tipList.add(bean1);

        DrinkTip bean2 = new DrinkTip();
        bean2.setTime("08:40");
        bean2.setContent("清晨从起床到公司，时间总是特别紧，情绪也比较紧张，身体无形中会出现脱水现象，所以到办公室后，先给自己一杯水。");
        tipList.add(bean2);

        DrinkTip bean3 = new DrinkTip();
        bean3.setTime("10:00");
        bean3.setContent("在空调房工作一段时间后，一定得趁着起身运动的时候，喝一杯水，有助于放松紧张的工作情绪。");
        tipList.add(bean3);

        DrinkTip bean4 = new DrinkTip();
        bean4.setTime("11:30");
        bean4.setContent("午餐前，喝一些水，可以增强身体的消化功能。");
        tipList.add(bean4);

        DrinkTip bean5 = new DrinkTip();
        bean5.setTime("14:30");
        bean5.setContent("午休后，喝一些水，可以增强身体的消化功能。");
        tipList.add(bean5);

        DrinkTip bean6 = new DrinkTip();
        bean6.setTime("16:00");
        bean6.setContent("饮一杯健康的矿泉水代替下午茶与咖啡等提神饮料吧～清神醒脑。");
        tipList.add(bean6);

        DrinkTip bean7 = new DrinkTip();
        bean7.setTime("18:00");
        bean7.setContent("晚餐前，再喝一杯水，增加饱足感，待会儿吃晚饭时，自然不会暴饮暴食。");
        tipList.add(bean7);

        DrinkTip bean8 = new DrinkTip();
        bean8.setTime("22:00");
        bean8.setContent("睡前半小时再喝上一杯水，今日已摄取足够水量了，不过别一口气喝太多，以免晚上去洗手间影响睡眠质量。");
        tipList.add(bean8);
        //==设置数据==========================================================

        marqueeView = binding.tipMarquee;
        marqueeView.setAdapter(new TipAdapter(tipList, getActivity()));

        treasureAdapter = new TreasureAdapter(getActivity(), treasureList);
        treasureAdapter.setListener(new TreasureAdapter.TreasureClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null entry ends the click handling without showing anything.
                TreasureItem item = treasureList.get(position);
                if (item == null) {
                    return;
                }
                // Despite its name, this holds the item's required step count, which is passed to
                // the dialogs and the server request.
                final int cupCount = item.getNeedStep();
                final String title = item.getTitle();
                String bottomCode = "";
                // Falls back to an empty ad code when the drink-water data has not arrived.
                if (drinkWaterData != null) bottomCode = drinkWaterData.getManualBottomAd().getCodeId();

                // The zero-step item skips the server check: once its dialog is dismissed, the
                // detail page opens directly.
                if (cupCount == 0) {
                    //所需步数
                    if (StepManager.getTotalSteps() >= cupCount) {
                        stepDialog = MarketTreasureStepDialog.newInstance(title, cupCount, bottomCode);
                        stepDialog.setDismissListener(new MarketTreasureStepDialog.DismissListener() {
                            @Override
                            public void onDismiss() {
                                Intent intent = new Intent(getActivity(), TreasureDetailActivity.class);
                                intent.putExtra("bean", item);
                                startActivity(intent);
                                // The dismiss listener also closes the dialog itself after
                                // starting the detail page.
                                stepDialog.dismiss();
                            }
                        });
                        stepDialog.show(getActivity().getSupportFragmentManager(), "treasure_step_dialog");
                    }
                } else {
                    //所需步数
                    if (StepManager.getTotalSteps() >= cupCount) {
                        stepDialog = MarketTreasureStepDialog.newInstance(title, cupCount, bottomCode);
                        stepDialog.setDismissListener(new MarketTreasureStepDialog.DismissListener() {
                            @Override
                            public void onDismiss() {
                                //请求是否可打开新页面
                                requestTreasureDetail(cupCount, item);
                                stepDialog.dismiss();
                            }
                        });
                        stepDialog.show(getActivity().getSupportFragmentManager(), "treasure_step_dialog");
                    } else {
                        MarketTreasureStepNotEnoughDialog.newInstance(title, cupCount, bottomCode).show(getActivity().getSupportFragmentManager(), "treasure_step_not_enough_dialog");
                    }
                }
            }
        });
        binding.rvTreasure.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTreasure.setAdapter(treasureAdapter);
    }

    /**
     * Step thresholds are 0, 3000, 5000, 8000, 10000, 18000, 25000, 50000 and 88000, and the list
     * keeps this order.
     */
    public final void initTreasureList() {
        // 参数：所需步数 | 标题 | 三个资源 id
        TreasureItem mTreasure1 = new TreasureItem(0, "肥胖不缠身", 2131231342, 2131231007, 2131755099);
        TreasureItem mTreasure2 = new TreasureItem(3000, "寻找蛋白质", 2131231349, 2131231395, 2131755269);
        TreasureItem mTreasure3 = new TreasureItem(5000, "如何吃不胖", 2131231343, 2131231007, 2131755183);
        TreasureItem mTreasure4 = new TreasureItem(8000, "科学锻炼", 2131231344, 2131231147, 2131755122);
        TreasureItem mTreasure5 = new TreasureItem(10000, "7天食谱", 2131231350, 2131231260, 2131755182);
        TreasureItem mTreasure6 = new TreasureItem(18000, "减脂法宝", 2131231345, 2131231144, 2131755118);
        TreasureItem mTreasure7 = new TreasureItem(25000, "小腿减肥", 2131231348, 2131231394, 2131755268);
        TreasureItem mTreasure8 = new TreasureItem(50000, "均衡营养减肥餐", 2131231347, 2131231145, 2131755119);
        TreasureItem mTreasure9 = new TreasureItem(88000, "傲人马甲线", 2131231346, 2131230827, 2131755067);
        treasureList.add(mTreasure1);
        treasureList.add(mTreasure2);
        treasureList.add(mTreasure3);
        treasureList.add(mTreasure4);
        treasureList.add(mTreasure5);
        treasureList.add(mTreasure6);
        treasureList.add(mTreasure7);
        treasureList.add(mTreasure8);
        treasureList.add(mTreasure9);
    }

    /**
     * 喝水详情
     */
    public final void requestDrinkWater() {
        MarketDrinkWaterRequest request = new MarketDrinkWaterRequest();

        // Work runs on the IO scheduler and results come back on the main thread, so the callbacks
        // can update views.
        ApiClient.getInstance().marketDrinkWater(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketDrinkWaterResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);
                        // The loading state is shown when the subscription starts and is replaced
                        // by success or error below.
                        LoadStateHelper.showCallback(loadService, LoadingState.class);
                    }

                    @Override
                    public void onNext(MarketDrinkWaterResponse response) {
                        // Success is shown even when the response or its data is null; in that
                        // case initLayout is not called.
                        LoadStateHelper.showSuccess(loadService);
                        if (response != null) {
                            MarketDrinkWaterResponse.DataEntity mDataObj = response.getData();
                            if (mDataObj != null) {
                                drinkWaterData = mDataObj;
                                LogUtils.debug("kafka", "drinkWaterData!=null" + drinkWaterData.getSignInfos());
                                initLayout();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error state is shown and the layout is never built.
                        LoadStateHelper.showCallback(loadService, ErrorState.class);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 进入Detail需计算步数
     */
    public final void requestTreasureDetail(final int currSaveCup, final TreasureItem item) {
        MarketLookTreasureStepsRequest request = new MarketLookTreasureStepsRequest();
        // The server is told the item's required step count.
        request.setNeedStep(currSaveCup);

        ApiClient.getInstance().marketLookTreasureSteps(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketLookTreasureStepsResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike the drink-water request, this shows no loading state.
                        endWithView(d);
                    }

                    @Override
                    public void onNext(MarketLookTreasureStepsResponse response) {
                        if (response != null) {
                            MarketLookTreasureStepsResponse.DataEntity mDataObj = response.getData();
                            if (mDataObj != null) {
                                int leftStep = mDataObj.getLeftStep();
                                // The remaining step count from the server is broadcast so that
                                // subscribers to UpdateCollectStepEvent can refresh their totals.
                                EventBusHelper2.getInstance().post(new UpdateCollectStepEvent(leftStep));

                                boolean isShow = mDataObj.isShow();
                                // When the server does not allow showing, nothing further happens
                                // after the step broadcast.
                                if (isShow) {
                                    Intent intent = new Intent(getActivity(), TreasureDetailActivity.class);
                                    intent.putExtra("bean", item);
                                    startActivity(intent);
                                    // The dialog is normally already dismissed by its own
                                    // listener; this guard handles a null field.
                                    if (stepDialog != null) stepDialog.dismiss();
                                }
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
     * Builds a two-span "n/8" label, then picks a background and sets the progress value from the
     * same number.
     */
    public final void updateCupCount(int currSaveCup) {
        // Negative input is clamped to 0, so the label never shows a negative count.
        if (currSaveCup <= 0) currSaveCup = 0;
        SpanUtils spanUtils2 = new SpanUtils();
        // The count and slash take a colour resource, while the "8" is drawn in white, both at
        // textSize.
        spanUtils2.append(currSaveCup + "/");
        spanUtils2.setForegroundColor(ContextCompat.getColor(getContext(), 2131099872));
        spanUtils2.setFontSize(textSize, false);

        spanUtils2.append("8");
        spanUtils2.setFontSize(textSize, false);
        spanUtils2.setForegroundColor(ContextCompat.getColor(getContext(), R.color.white));

        SpannableStringBuilder mSpannableString2 = spanUtils2.create();
        binding.cupCountText.setText(mSpannableString2);

        // Backgrounds change every two cups; for example 5 selects the third one. A count of 0, or
        // anything above 8, matches no case and leaves the previous background unchanged.
        switch (currSaveCup) {
            case 1:
            case 2:
                binding.jellyView.setBackgroundResource(2131231001);
                break;
            case 3:
            case 4:
                binding.jellyView.setBackgroundResource(2131231002);
                break;
            case 5:
            case 6:
                binding.jellyView.setBackgroundResource(2131231003);
                break;
            case 7:
            case 8:
                binding.jellyView.setBackgroundResource(2131231004);
                break;
        }

        //杯子更新动画
        binding.cupProgressView.setValue(currSaveCup);
    }
}
