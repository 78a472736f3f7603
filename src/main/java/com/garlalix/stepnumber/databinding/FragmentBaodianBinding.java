package com.garlalix.stepnumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of fragment_baodian (the articles tab).
 */
public abstract class FragmentBaodianBinding extends ViewDataBinding {
    /**
     * Non-null only while the layout carries every one of these ids; a missing id leaves its field
     * null.
     */
    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final android.widget.ImageView ruleView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView signRecyclerView;

    /**
     * The view arguments come in the order of their binding-array slots 1 to 3; a change here must
     * be matched in the casts of the Impl.
     */
    public FragmentBaodianBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.youth.banner.Banner banner,
            android.widget.ImageView ruleView,
            androidx.recyclerview.widget.RecyclerView signRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.ruleView = ruleView;
        this.signRecyclerView = signRecyclerView;
    }
}
