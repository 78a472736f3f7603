/*
 * Market page that shows a banner of treasure items and a horizontal list of drink-water sign-in
 * slots. initView calls initData, which fetches the sign-in slots off the main thread and passes
 * them to setupSignAdapter. Tapping a slot calls signDrinkWater, which refreshes the adapter,
 * posts the new step total on the event bus and shows a success dialog. Tapping a banner image
 * calls showTreasureStepDialog, which picks a dialog by comparing the item's needed steps with
 * StepManager's total. Confirming that dialog either opens TreasureDetailActivity directly or
 * first goes through lookTreasureSteps. The signAdapter and stepDialog fields are shared between
 * these callbacks.
 */
package com.garlalix.stepnumber.fragment_market;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.garlalix.base.BaseFragment;
import com.garlalix.base.eventbus.UpdateCollectStepEvent;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketDrinkWaterSignDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketTreasureRuleDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketTreasureStepDialog;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketTreasureStepNotEnoughDialog;
import com.garlalix.base.network.request.MarketDrinkWaterRequest;
import com.garlalix.base.network.request.MarketDrinkWaterSignRequest;
import com.garlalix.base.network.request.MarketLookTreasureStepsRequest;
import com.garlalix.base.network.response.DrinkWaterSignInfo;
import com.garlalix.base.network.response.MarketDrinkWaterResponse;
import com.garlalix.base.network.response.MarketDrinkWaterSignResponse;
import com.garlalix.base.network.response.MarketLookTreasureStepsResponse;
import com.garlalix.stepnumber.R;
import com.garlalix.stepnumber.activity.TreasureDetailActivity;
import com.garlalix.stepnumber.adapter.DrinkWaterSignAdapter;
import com.garlalix.stepnumber.bean.BaodianDataBean;
import com.garlalix.stepnumber.databinding.FragmentBaodianBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidSchedulers;
import unnamed.ApiClient;
import unnamed.Disposable;
import unnamed.ErrorState;
import unnamed.EventBusHelper2;
import unnamed.IoScheduler;
import unnamed.LoadStateHelper;
import unnamed.LoadingState;
import unnamed.LogUtils;
import unnamed.ResponseObserver;
import unnamed.StepManager;
import unnamed.Subscribe;
import unnamed.TreasureItem;

public class BaodianFragment extends BaseFragment<FragmentBaodianBinding> {

    /**
     * 步数宝典弹窗
     */
    public MarketTreasureStepDialog stepDialog;

    /**
     * 签到Adapter
     */
    public DrinkWaterSignAdapter signAdapter;

    public static Fragment newInstance() {
        // The arguments bundle is empty, and nothing in this class reads it back.
        Bundle bundle = new Bundle();
        BaodianFragment fragment = new BaodianFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baodian;
    }

    @Override
    public void initData() {
        requestDrinkWaterData();
    }

    @Override
    public void initView(View view) {
        // Delegates to initData, so the drink-water request is sent each time initView runs.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 接收步数更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCollectStepEvent(UpdateCollectStepEvent updateCollectStepEvent) {
        if (updateCollectStepEvent != null) {
            updateCollectStepEvent.getTotalStep();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //初始化banner
        binding.banner.setAdapter(new BannerImageAdapter<TreasureItem>(BaodianDataBean.getDatas()) {
            @Override
            public void onBindView(BannerImageHolder holder, TreasureItem data, int position, int size) {
                holder.imageView.setImageResource(data.getImageRes());
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTreasureStepDialog(data);
                    }
                });
            }
        }) .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()));

        binding.ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketTreasureRuleDialog dialog = MarketTreasureRuleDialog.newInstance();
                dialog.show(getActivity().getSupportFragmentManager(), "treasure_rule_dialog");
            }
        });

        // The base class method is called only after the banner and rule click listeners are set.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 显示步数宝典弹窗
     */
    public final void showTreasureStepDialog(TreasureItem item) {
        // A null item shows no dialog.
        if (item != null) {

            //步数
            int needSteps = item.getNeedSteps();
            //描述
            String title = item.getTitle();

            // For an item that needs zero steps, the check totalSteps >= 0 passes for any
            // non-negative total. Confirming the dialog opens the detail page directly, with no
            // server call. Example: needSteps 0 and total 1200 steps: the dialog is shown, and on
            // dismiss TreasureDetailActivity starts with the item in the "bean" extra.
            if (needSteps == 0) {
                int totalSteps = StepManager.getTotalSteps();
                if (totalSteps >= needSteps) {
                    stepDialog = MarketTreasureStepDialog.newInstance(title, needSteps, "");
                    stepDialog.setDismissListener(new MarketTreasureStepDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            Intent intent = new Intent(getActivity(), TreasureDetailActivity.class);
                            intent.putExtra("bean", item);
                            startActivity(intent);
                            // Dismisses through the field, which is this dialog unless another
                            // step dialog has been shown since.
                            stepDialog.dismiss();
                        }
                    });
                    stepDialog.show(getActivity().getSupportFragmentManager(), "treasure_step_dialog");
                }
            } else {
                //当前步数不低于所需步数，则显示步数查看弹窗
                int totalSteps = StepManager.getTotalSteps();
                // Example: needSteps 5000 with a total of 6200 shows the step dialog, and
                // confirming calls lookTreasureSteps(5000, item). A total of 3000 instead shows
                // the not-enough dialog with the title and 5000.
                if (totalSteps >= needSteps) {
                    stepDialog = MarketTreasureStepDialog.newInstance(title, needSteps, "");
                    stepDialog.setDismissListener(new MarketTreasureStepDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            // For paid items, the detail page opens only after the server answers
                            // in lookTreasureSteps, not from here.
                            lookTreasureSteps(needSteps, item);
                            stepDialog.dismiss();
                        }
                    });
                    stepDialog.show(getActivity().getSupportFragmentManager(), "treasure_step_dialog");
                    //当前步数低于所需步数，则显示步数不足弹窗
                } else {
                    MarketTreasureStepNotEnoughDialog notEnoughDialog = MarketTreasureStepNotEnoughDialog.newInstance(
                            title, needSteps, "");
                    notEnoughDialog.show(getActivity().getSupportFragmentManager(), "treasure_step_not_enough_dialog");
                }
            }
        }
    }

    /**
     * 喝水打卡请求
     */
    public final void requestDrinkWaterData() {
        // The request runs on the IO scheduler and the callbacks run on the main thread, so onNext
        // can touch the RecyclerView.
        ApiClient.getInstance().marketDrinkWater(new MarketDrinkWaterRequest())
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketDrinkWaterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                endWithView(d);
                // The loading state stays until onNext switches to success or onError switches to
                // the error state.
                LoadStateHelper.showCallback(loadService, LoadingState.class);
            }

            @Override
            public void onNext(MarketDrinkWaterResponse marketDrinkWaterResponse) {
                // The success state is shown even when the response or its data is null; in that
                // case no list is built.
                LoadStateHelper.showSuccess(loadService);
                if (marketDrinkWaterResponse != null) {
                    MarketDrinkWaterResponse.DataEntity data = marketDrinkWaterResponse.getData();
                    if (data != null && data.getSignInfos() != null) {
                        //显示喝水打卡
                        setupSignAdapter(data.getSignInfos());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LoadStateHelper.showCallback(loadService, ErrorState.class);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 签到
     */
    public final void signDrinkWater(final int steps, int id) {
        // Only the slot id goes to the server; steps is used just for the success dialog.
        MarketDrinkWaterSignRequest request = new MarketDrinkWaterSignRequest();
        request.setId(id);
        ApiClient.getInstance().marketDrinkWaterSign(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketDrinkWaterSignResponse>() {
                    @Override
                    public void onNext(MarketDrinkWaterSignResponse marketDrinkWaterSignResponse) {
                        if (marketDrinkWaterSignResponse != null) {
                            MarketDrinkWaterSignResponse.DataEntity data = marketDrinkWaterSignResponse.getData();
                            if (data != null) {

                                //更新签到列表
                                ArrayList<DrinkWaterSignInfo> signInfos = data.getSignInfos();
                                // Replaces the adapter's slots with the server's updated list.
                                signAdapter.update(signInfos);

                                //总步数
                                int stepsTotal = data.getStepsTotal();
                                // Only a positive total is broadcast; a zero or negative total
                                // leaves listeners unchanged.
                                if (stepsTotal > 0) {
                                    EventBusHelper2.getInstance().post(new UpdateCollectStepEvent(stepsTotal));
                                }
                            }

                            //显示签到弹窗
                            MarketDrinkWaterSignDialog dialog = MarketDrinkWaterSignDialog.newInstance("", steps);
                            dialog.show(getActivity().getSupportFragmentManager(), "sign_success_dialog");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void lookTreasureSteps(int needSteps, final TreasureItem item) {
        MarketLookTreasureStepsRequest request = new MarketLookTreasureStepsRequest();
        // The needed step count is sent to the server, and the server's reply carries the
        // remaining steps.
        request.setNeedStep(needSteps);
        ApiClient.getInstance().marketLookTreasureSteps(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<MarketLookTreasureStepsResponse>() {
                    @Override
                    public void onNext(MarketLookTreasureStepsResponse marketLookTreasureStepsResponse) {
                        if (marketLookTreasureStepsResponse != null) {
                            MarketLookTreasureStepsResponse.DataEntity data = marketLookTreasureStepsResponse.getData();
                            if (data != null) {
                                //更新步数
                                int leftStep = data.getLeftStep();
                                // Unlike signDrinkWater, leftStep is posted whatever its value,
                                // including zero.
                                EventBusHelper2.getInstance().post(new UpdateCollectStepEvent(leftStep));

                                //打开宝典详情页
                                if (data.isShow()) {
                                    Intent intent = new Intent(getActivity(), TreasureDetailActivity.class);
                                    intent.putExtra("bean", item);
                                    startActivity(intent);

                                    if (stepDialog != null) {
                                        stepDialog.dismiss();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        endWithView(d);

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置签到adapter
     */
    public final void setupSignAdapter(final ArrayList<DrinkWaterSignInfo> signInfos) {
        if (signInfos != null) {
            LogUtils.debug("kafka", "size=" + signInfos.size());
        }
        LogUtils.debug("kafka", "ddddd");
        // Each call builds a new horizontal layout manager and a new adapter, replacing any
        // earlier signAdapter.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.signRecyclerView.setLayoutManager(manager);
        signAdapter = new DrinkWaterSignAdapter(getActivity(), signInfos);
        signAdapter.setListener(new DrinkWaterSignAdapter.SignItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is bounds-checked against the list captured by this call. A
                // position past its end does nothing.
                if (signInfos != null && position < signInfos.size()) {
                    DrinkWaterSignInfo info = signInfos.get(position);
                    int steps = info.getSteps();
                    int id = info.getId();

                    // Steps and id come from the captured slot. Example: a slot with id 3 and 200
                    // steps sends id 3, and a success dialog for 200 steps is shown.
                    signDrinkWater(steps, id);
                }
            }
        });

        binding.signRecyclerView.setAdapter(signAdapter);
    }
}
