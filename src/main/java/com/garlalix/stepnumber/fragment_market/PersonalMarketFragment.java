/*
 * Fetches the user's market profile from the API, keeps the avatar URL, name, step total and
 * banner URL in public fields, and then draws them into the bound layout. The request runs on an
 * IO scheduler and its callbacks run on the main thread; they switch loadService between loading,
 * success and error states. onViewCreated wires four rows to open the contact, privacy,
 * user-agreement and about-us screens. Step events received on the main thread can later overwrite
 * the step label on their own.
 */
package com.garlalix.stepnumber.fragment_market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kingja.loadsir.core.LoadService;
import com.garlalix.base.BaseFragment;
import com.garlalix.base.eventbus.UpdateCollectStepEvent;
import com.garlalix.base.network.request.PersonalDetailRequest;
import com.garlalix.base.network.response.PersonalMarketResponse;
import com.garlalix.stepnumber.R;
import com.garlalix.stepnumber.activity.ContactUsMarketActivity;
import com.garlalix.stepnumber.activity.MarketAboutUsActivity;
import com.garlalix.stepnumber.activity.MarketPrivacyPolicyActivity;
import com.garlalix.stepnumber.activity.MarketUserAgreementActivity;
import com.garlalix.stepnumber.databinding.FragmentPersonalMarketBinding;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidSchedulers;
import unnamed.ErrorState;
import unnamed.ImageLoader;
import unnamed.LoadStateHelper;
import unnamed.LoadingState;
import unnamed.LogUtils;
import unnamed.ApiClient;
import unnamed.Disposable;
import unnamed.TimeUtil;
import unnamed.IoScheduler;
import unnamed.StatusBarUtils;
import unnamed.Subscribe;
import unnamed.ScreenUtils;
import unnamed.ResponseObserver;

public class PersonalMarketFragment extends BaseFragment<FragmentPersonalMarketBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_market;
    }

    /**
     * Filled only in onNext, and only when the response carries a non-null data entity;
     * refreshViews reads them. Before that they hold Java defaults (null strings, 0 steps).
     */
    public String userIcon;
    public String userName;
    public int stepTotal;
    public String bannerAdUrl;

    /**
     * Attaches an empty argument bundle, so the fragment needs no arguments to restore.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new PersonalMarketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String state) {

    }

    @Override
    public void initData() {
        getMarketPersonalDetail();
    }

    @Override
    public void initView(View view) {
        // Starts the profile request whenever the base class initializes the view.
        initData();
    }

    /**
     * 初始化Click
     */
    public final void initClick() {
        // 联系我们
        binding.layoutFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContactUsMarketActivity.class);
                startActivity(intent);
            }
        });

        // 隐私协议
        binding.layoutThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MarketPrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });

        // 用户协议
        binding.layoutFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MarketUserAgreementActivity.class);
                startActivity(intent);
            }
        });

        // 关于我们
        binding.layoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MarketAboutUsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Called from onNext after the fields are assigned, so it always draws the latest server
     * values.
     */
    public final void refreshViews() {
        // 沉浸式
        StatusBarUtils.setTransparent(getActivity());
        setStatusBarView(binding.separatorView);
        float density = ScreenUtils.getDensity(getActivity());

        //测量活动页面高度
        ViewGroup.LayoutParams layoutParams = binding.layoutSecond.getLayoutParams();
        // Keeps the banner area at a 720:227 ratio of the width ScreenUtils returns. For example,
        // a width of 1080 gives 1080 / 720 * 227 = 340.5, which the int cast truncates to 340.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(getActivity(), density) / 720f * 227f);
        binding.layoutSecond.setLayoutParams(layoutParams);

        //用户头像
        ImageLoader.loadImageWithPlaceholder(getActivity(), userIcon, binding.avatarImage, R.mipmap.icon_default_head, R.mipmap.icon_default_head);
        //用户名
        binding.valueText.setText(userName);

        //当前步数
        binding.subtitleText.setText("当前步数：" + stepTotal);
        //版本号
        binding.titleText.setText("V" + TimeUtil.getVersionName(getActivity()));
    }

    /**
     * Only the label changes; the stepTotal field is left alone, so a later refreshViews shows the
     * server's value again. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCollectStepEvent(UpdateCollectStepEvent event) {
        if (event != null) {
            int mCurrentStepCount = event.getTotalStep();
            binding.subtitleText.setText("当前步数：" + mCurrentStepCount);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initClick();
    }

    public final void getMarketPersonalDetail() {
        // The work is subscribed on the IO scheduler and observed on the Android main scheduler,
        // because onNext touches views through refreshViews.
        ApiClient.getInstance().personalMarket(new PersonalDetailRequest()).subscribeOn(IoScheduler.io()).observeOn(AndroidSchedulers.getMainScheduler()).subscribe(new ResponseObserver<PersonalMarketResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to BaseFragment through endWithView before the loading
                // state is shown.
                endWithView(d);
                LoadStateHelper.showCallback(loadService, LoadingState.class);
            }

            @Override
            public void onNext(PersonalMarketResponse response) {
                // Success is shown even when the data entity is null; in that case the fields and
                // views keep their previous content.
                LoadStateHelper.showSuccess(loadService);
                LogUtils.debug("pwp", String.valueOf(response.getData()));
                PersonalMarketResponse.DataEntity dataEntity = response.getData();
                if (dataEntity != null) {
                    userIcon = dataEntity.getUserIcon();
                    userName = dataEntity.getUserName();
                    stepTotal = dataEntity.getStepTotal();
                    bannerAdUrl = dataEntity.getBannerAdUrl();
                    refreshViews();
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.debug("pwp", "onError.." + t.getMessage());
                // Any failure only logs the message and swaps in the ErrorState callback; the
                // fields stay unchanged.
                LoadStateHelper.showCallback(loadService, ErrorState.class);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
