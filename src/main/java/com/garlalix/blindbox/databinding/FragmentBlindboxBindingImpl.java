/*
 * Builds the blind-box fragment binding by collecting the layout's views into an array in one pass
 * and handing them to FragmentBlindboxBinding. The layout declares no variables or observable
 * fields, so the binding logic reduces to a dirty flag. invalidateAll sets the flag,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.garlalix.blindbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlalix.blindbox.R;

public class FragmentBlindboxBindingImpl extends FragmentBlindboxBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each view id is given a fixed slot from 1 to 11; slot 0 is the root, which is why
        // mapBindings below is asked for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_bg, 1);
        sViewsWithIds.put(R.id.cdv, 2);
        sViewsWithIds.put(R.id.rl_middle_bg, 3);
        sViewsWithIds.put(R.id.rv_blind_box, 4);
        sViewsWithIds.put(R.id.rl_bottom_bg, 5);
        sViewsWithIds.put(R.id.btn_bottom_tip, 6);
        sViewsWithIds.put(R.id.rl_guide, 7);
        sViewsWithIds.put(R.id.iv_guide, 8);
        sViewsWithIds.put(R.id.lottieAnimationView, 9);
        sViewsWithIds.put(R.id.tv_total_gold_coins, 10);
        sViewsWithIds.put(R.id.tv_rmb, 11);
    }

    public FragmentBlindboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentBlindboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot, not by parameter order: slot 6 (btn_bottom_tip) is passed first and
        // slot 1 (rl_top_bg) eighth. Changing a slot number above means changing the matching
        // index here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.garlalix.base.view.CountDownView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag links the root view to this
        // binding, after its layout tag has already been checked by the mapper.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work; the initial -1 is replaced by 1 when the
                // constructor calls invalidateAll.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only marks the binding clean, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
