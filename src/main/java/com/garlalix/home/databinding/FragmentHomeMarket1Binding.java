/*
 * Holds typed references to a layout's views for subclasses. Those subclasses pass every looked-up
 * view into one constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding and keeps the two fake status-bar views as public fields.
 */
package com.garlalix.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlalix.base.view.BubbleViewGroup;
import com.garlalix.base.view.SportView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentHomeMarket1Binding extends ViewDataBinding {
  /**
   * Set once in the constructor; FragmentHomeMarket1BindingImpl fills it from slot 15, the slot of
   * R.id.statusbarutil_fake_status_bar_view.
   */
  @NonNull
  public final View statusbarutilFakeStatusBarView;

  /**
   * Filled from slot 28, mapped to R.id.statusbarutil_fake_status_bar_view1, so it is a different
   * view from the one above.
   */
  @NonNull
  public final View statusbarutilFakeStatusBarView1;

  /**
   * Callers must supply views in this parameter order, not in slot order. Swapping two arguments
   * of the same type still compiles but binds the wrong view.
   */
  public FragmentHomeMarket1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleViewGroup addSpeed1, BubbleViewGroup addSpeed2, BubbleViewGroup addSpeed3,
      Button btnGetGoldCoin, Button btnGetStep, ImageView ivAddSpeedOne, ImageView ivAddSpeedThree,
      ImageView ivAddSpeedTwo, ImageView ivGoldCoin, ImageView ivLotteryTurntable,
      ImageView ivRewardCup, CircleImageView ivUserIcon, GifImageView ivWalking,
      LinearLayout llBeginWalk, LinearLayout llMiles, LinearLayout llSteps,
      RelativeLayout rlAddSpeedLayout, RelativeLayout rlDrinkBannerBg, RelativeLayout rlGoGetCash,
      RelativeLayout rlLeftGoldCoinsLayout, RelativeLayout rlSportHeader, RelativeLayout rlSteps,
      RelativeLayout rlTop, RelativeLayout rlTopLayout, RelativeLayout rlTopTwoLayout,
      View statusbarutilFakeStatusBarView, View statusbarutilFakeStatusBarView1, SportView svSport,
      TextView tvAddSpeedOne, TextView tvAddSpeedThree, TextView tvAddSpeedTwo,
      TextView tvBeginWalk, TextView tvCurrentStep, TextView tvGetCash, TextView tvGoldCoins,
      TextView tvKeepSignDays, TextView tvLine1, TextView tvLine2, TextView tvLine3,
      TextView tvMiles, TextView tvSportCash, TextView tvStep, BubbleViewGroup wv1,
      BubbleViewGroup wv2, BubbleViewGroup wv3) {
    // ViewDataBinding has to receive the root and field count before the fields are assigned;
    // FragmentHomeMarket1BindingImpl passes a field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusbarutilFakeStatusBarView = statusbarutilFakeStatusBarView;
    this.statusbarutilFakeStatusBarView1 = statusbarutilFakeStatusBarView1;
  }
}
