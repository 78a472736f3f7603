/*
 * Holds typed references to a six-view search-and-list layout without binding any data.
 * mapBindings fills a 7-slot array from the root using the static id table. The long constructor
 * passes slots 1–6 to the parent in its argument order, keeps slot 0 and marks the binding dirty.
 * The dirty flag, guarded by the instance lock, follows the same set, read and clear cycle as the
 * other layouts.
 */
package com.garlalix.stepnumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSaleTicketBindingImpl extends FragmentSaleTicketBinding {

    /**
     * No included layouts, so there are no child bindings to build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six ids map to slots 1–6; slot 0 stays free for the outer layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296821, 1);
        sViewsWithIds.put(2131296584, 2);
        sViewsWithIds.put(2131296441, 3);
        sViewsWithIds.put(2131296571, 4);
        sViewsWithIds.put(2131296845, 5);
        sViewsWithIds.put(2131296769, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * The size 7 is the six mapped ids plus the root slot.
     */
    public FragmentSaleTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The parent takes the views in its own order: slot 3, the EditText, goes first and slot 1
     * goes fifth. Reordering these casts swaps which parent parameter gets which view.
     */
    public FragmentSaleTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings is true until the scheduled rebind clears
        // it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
