package com.garlalix.stepnumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of fragment_personal_market (the market personal tab).
 */
public abstract class FragmentPersonalMarketBinding extends ViewDataBinding {
    /**
     * Non-null only while the layout carries every one of these ids; a missing id leaves its field
     * null.
     */
    @NonNull
    public final android.view.View separatorView;

    /**
     * The layout must declare this exact view class, or the cast in the Impl throws.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.RelativeLayout layoutFirst;

    @NonNull
    public final android.widget.RelativeLayout layoutSecond;

    @NonNull
    public final android.widget.RelativeLayout layoutThird;

    @NonNull
    public final android.widget.RelativeLayout layoutFourth;

    @NonNull
    public final android.widget.RelativeLayout layoutFifth;

    /**
     * The view arguments come in the order of their binding-array slots 1 to 10; a change here
     * must be matched in the casts of the Impl.
     */
    public FragmentPersonalMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View separatorView,
            de.hdodenhof.circleimageview.CircleImageView avatarImage,
            android.widget.TextView valueText,
            android.widget.TextView subtitleText,
            android.widget.TextView titleText,
            android.widget.RelativeLayout layoutFirst,
            android.widget.RelativeLayout layoutSecond,
            android.widget.RelativeLayout layoutThird,
            android.widget.RelativeLayout layoutFourth,
            android.widget.RelativeLayout layoutFifth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
        this.avatarImage = avatarImage;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
    }
}
