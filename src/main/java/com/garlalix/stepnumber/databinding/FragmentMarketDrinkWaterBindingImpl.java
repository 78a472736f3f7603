package com.garlalix.stepnumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.stepnumber.R;

/**
 * Binding of fragment_market_drink_water; it has no variables or expressions, so its work is finding the views.
 */
public class FragmentMarketDrinkWaterBindingImpl extends FragmentMarketDrinkWaterBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array; slot 0 is the root
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.top_image, 2);
        sViewsWithIds.put(R.id.cup_layout, 3);
        sViewsWithIds.put(R.id.cup_count_text, 4);
        sViewsWithIds.put(R.id.jelly_view, 5);
        sViewsWithIds.put(R.id.cup_progress_view, 6);
        sViewsWithIds.put(R.id.reduce_cup_button, 7);
        sViewsWithIds.put(R.id.add_cup_button, 8);
        sViewsWithIds.put(R.id.color_button_left, 9);
        sViewsWithIds.put(R.id.color_button_right, 10);
        sViewsWithIds.put(R.id.tip_marquee, 11);
        sViewsWithIds.put(R.id.rv_treasure, 12);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentMarketDrinkWaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve views with ids. A new id view needs a new slot here and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentMarketDrinkWaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched, so onFieldChange is never needed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.garlalix.stepnumber.view.CupProgressView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (com.stx.xmarqueeview.XMarqueeView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the inflated root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; executeBindings only clears the flag,
        // since there are no expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as handled, though the layout declares none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Starts all bits set; the constructor's invalidateAll then sets it to 1. Any non-zero value
     * counts as pending. It is read and written only under the lock on this.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
