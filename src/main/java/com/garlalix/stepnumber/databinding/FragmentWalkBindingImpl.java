/*
 * Holds typed references to the 34 mapped views of a walking-screen layout, plus its outer
 * RelativeLayout, and binds no data. A static table sends each view id to a slot from 1 to 34. The
 * short constructor lets mapBindings fill a 35-slot array from the root, and the long constructor
 * casts the slots into the parent constructor in the parent's parameter order. The constructor
 * then keeps slot 0, tags the root and calls invalidateAll. A single lock-guarded dirty flag links
 * invalidateAll, hasPendingBindings and executeBindings, and only executeBindings clears it.
 */
package com.garlalix.stepnumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWalkBindingImpl extends FragmentWalkBinding {

    /**
     * Null: the layout includes no other layouts, so no child bindings exist.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map one-to-one to slots 1–34 in order. Keeping the indices dense matters because the
     * array size in the short constructor is derived from the highest index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296821, 1);
        sViewsWithIds.put(2131296894, 2);
        sViewsWithIds.put(2131296589, 3);
        sViewsWithIds.put(2131296824, 4);
        sViewsWithIds.put(2131296745, 5);
        sViewsWithIds.put(2131296607, 6);
        sViewsWithIds.put(2131296988, 7);
        sViewsWithIds.put(2131296521, 8);
        sViewsWithIds.put(2131296973, 9);
        sViewsWithIds.put(2131296523, 10);
        sViewsWithIds.put(2131296975, 11);
        sViewsWithIds.put(2131296522, 12);
        sViewsWithIds.put(2131296974, 13);
        sViewsWithIds.put(2131296353, 14);
        sViewsWithIds.put(2131296789, 15);
        sViewsWithIds.put(2131296588, 16);
        sViewsWithIds.put(2131296709, 17);
        sViewsWithIds.put(2131297055, 18);
        sViewsWithIds.put(2131296380, 19);
        sViewsWithIds.put(2131296788, 20);
        sViewsWithIds.put(2131297003, 21);
        sViewsWithIds.put(2131296374, 22);
        sViewsWithIds.put(2131296811, 23);
        sViewsWithIds.put(2131296813, 24);
        sViewsWithIds.put(2131296844, 25);
        sViewsWithIds.put(2131296895, 26);
        sViewsWithIds.put(2131296587, 27);
        sViewsWithIds.put(2131297004, 28);
        sViewsWithIds.put(2131296369, 29);
        sViewsWithIds.put(2131296324, 30);
        sViewsWithIds.put(2131296325, 31);
        sViewsWithIds.put(2131296326, 32);
        sViewsWithIds.put(2131296819, 33);
        sViewsWithIds.put(2131296572, 34);
    }
    /**
     * The slot-0 RelativeLayout; the other 34 views are handed to the parent class.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentWalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 35 is the highest mapped slot, 34, plus one; an id mapped to 35 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Field count 0: no observable objects are tracked, so onFieldChange never has anything to
     * handle. The casts mix platform widgets with custom and library view types. Slots 30–32 go
     * first as BubbleViewGroup, and slot 3 goes fourteenth as a GIF image view. A cast that no
     * longer matches the layout's view type fails with ClassCastException when the binding is
     * built.
     */
    public FragmentWalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garlalix.base.view.BubbleViewGroup) bindings[30]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[31]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[32]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[34]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garlalix.stepnumber.view.MyRecyclerView) bindings[25]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the slot-0 tag here comes before setRootTag, so the binding tag stored on the
        // root next is the one that remains.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer value with 1 and schedules a rebind, so a fresh
        // binding always reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with the reads in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later rather than binding on this thread now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value, including the all-ones initial one, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, yet nothing is kept, because the class has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 is all it does; the views keep whatever state they already had.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
