package com.garlalix.stepnumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of fragment_personal_origin. Views arrive in this parameter order from
 * the Impl's binding slots; parameters without a field are views the screen does not use.
 */
public abstract class FragmentPersonalOriginBinding extends ViewDataBinding {
    @NonNull
    public final com.garlalix.stepnumber.view.AccountSelector selectorOne;

    @NonNull
    public final com.garlalix.stepnumber.view.AccountSelector selectorTwo;

    @NonNull
    public final com.garlalix.stepnumber.view.AccountSelector selectorThree;

    @NonNull
    public final com.garlalix.stepnumber.view.AccountSelector selectorFour;

    @NonNull
    public final com.garlalix.stepnumber.view.AccountSelector selectorFive;

    @NonNull
    public final com.garlalix.stepnumber.view.AccountSelector selectorSix;

    @NonNull
    public final com.garlalix.stepnumber.view.AccountSelector selectorSeven;

    @NonNull
    public final com.garlalix.stepnumber.view.AccountSelector selectorEight;

    @NonNull
    public final com.garlalix.stepnumber.view.AccountSelector selectorNine;

    @NonNull
    public final android.widget.FrameLayout frameContainer;

    @NonNull
    public final android.widget.ImageView imageOne;

    @NonNull
    public final android.widget.ImageView imageTwo;

    @NonNull
    public final android.widget.ImageView imageThree;

    /**
     * avatarImage is a CircleImageView, so a picture set on it is drawn cropped to a circle.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;

    @NonNull
    public final android.widget.LinearLayout layoutOne;

    @NonNull
    public final android.widget.LinearLayout layoutTwo;

    @NonNull
    public final android.widget.LinearLayout layoutThree;

    /**
     * animationView is a Lottie view. What it plays is set elsewhere, not in this binding.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final android.widget.RelativeLayout layoutFour;

    @NonNull
    public final android.widget.RelativeLayout layoutFive;

    @NonNull
    public final android.widget.RelativeLayout layoutSix;

    @NonNull
    public final android.view.View separatorView;

    @NonNull
    public final android.widget.TextView textOne;

    @NonNull
    public final android.widget.TextView textTwo;

    @NonNull
    public final android.widget.TextView textThree;

    @NonNull
    public final android.widget.TextView textFour;

    @NonNull
    public final android.widget.TextView textFive;

    @NonNull
    public final android.widget.TextView textSix;

    @NonNull
    public final android.widget.TextView textSeven;

    @NonNull
    public final android.widget.TextView textEight;

    /**
     * The parameter order must match the order in which the Impl passes its binding slots.
     * Inserting or reordering a view parameter shifts every later argument into the wrong field,
     * and same-typed neighbours such as the ImageViews, RelativeLayouts or TextViews still
     * compile. imageFour to imageFourteen, layoutSeven to layoutNineteen, selectorScroll and
     * textNine to textTwelve are accepted but not kept.
     */
    public FragmentPersonalOriginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.garlalix.stepnumber.view.AccountSelector selectorOne,
        com.garlalix.stepnumber.view.AccountSelector selectorTwo,
        com.garlalix.stepnumber.view.AccountSelector selectorThree,
        com.garlalix.stepnumber.view.AccountSelector selectorFour,
        com.garlalix.stepnumber.view.AccountSelector selectorFive,
        com.garlalix.stepnumber.view.AccountSelector selectorSix,
        com.garlalix.stepnumber.view.AccountSelector selectorSeven,
        com.garlalix.stepnumber.view.AccountSelector selectorEight,
        com.garlalix.stepnumber.view.AccountSelector selectorNine, android.widget.FrameLayout frameContainer,
        android.widget.ImageView imageOne, android.widget.ImageView imageTwo,
        android.widget.ImageView imageThree, android.widget.ImageView imageFour,
        android.widget.ImageView imageFive, android.widget.ImageView imageSix,
        android.widget.ImageView imageSeven, android.widget.ImageView imageEight,
        android.widget.ImageView imageNine, android.widget.ImageView imageTen,
        android.widget.ImageView imageEleven, android.widget.ImageView imageTwelve,
        android.widget.ImageView imageThirteen, android.widget.ImageView imageFourteen,
        de.hdodenhof.circleimageview.CircleImageView avatarImage, android.widget.LinearLayout layoutOne,
        android.widget.LinearLayout layoutTwo, android.widget.LinearLayout layoutThree,
        com.airbnb.lottie.LottieAnimationView animationView, android.widget.RelativeLayout layoutFour,
        android.widget.RelativeLayout layoutFive, android.widget.RelativeLayout layoutSix,
        android.widget.RelativeLayout layoutSeven, android.widget.RelativeLayout layoutEight,
        android.widget.RelativeLayout layoutNine, android.widget.RelativeLayout layoutTen,
        android.widget.RelativeLayout layoutEleven, android.widget.RelativeLayout layoutTwelve,
        android.widget.RelativeLayout layoutThirteen, android.widget.RelativeLayout layoutFourteen,
        android.widget.RelativeLayout layoutFifteen, android.widget.RelativeLayout layoutSixteen,
        android.widget.RelativeLayout layoutSeventeen, android.widget.RelativeLayout layoutEighteen,
        android.widget.RelativeLayout layoutNineteen, android.view.View separatorView,
        android.widget.HorizontalScrollView selectorScroll, android.widget.TextView textOne,
        android.widget.TextView textTwo, android.widget.TextView textThree, android.widget.TextView textFour,
        android.widget.TextView textFive, android.widget.TextView textSix, android.widget.TextView textSeven,
        android.widget.TextView textEight, android.widget.TextView textNine, android.widget.TextView textTen,
        android.widget.TextView textEleven, android.widget.TextView textTwelve) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots
        // from it. The Impl must pass the count that matches its own variables.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name, so only the parameter order ties a
        // field to its view.
        this.selectorOne = selectorOne;
        this.selectorTwo = selectorTwo;
        this.selectorThree = selectorThree;
        this.selectorFour = selectorFour;
        this.selectorFive = selectorFive;
        this.selectorSix = selectorSix;
        this.selectorSeven = selectorSeven;
        this.selectorEight = selectorEight;
        this.selectorNine = selectorNine;
        this.frameContainer = frameContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.avatarImage = avatarImage;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.animationView = animationView;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.separatorView = separatorView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }
}
