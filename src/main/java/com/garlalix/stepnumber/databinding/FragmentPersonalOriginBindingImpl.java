/*
 * Holds typed references to the views of one fragment layout and binds no data. A static table
 * maps 59 view ids to slots 1–59 of a 60-slot array. The short constructor has mapBindings fill
 * that array from the inflated root. The long constructor casts each slot into the parent
 * constructor, keeps slot 0 as the outer layout, tags the root and marks the binding dirty. One
 * dirty-flag long, guarded by the instance lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which updates no view.
 */
package com.garlalix.stepnumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPersonalOriginBindingImpl extends FragmentPersonalOriginBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include entries
     * to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot indices run 1 through 59 with no gaps or repeats, leaving slot 0 for the root. Adding a
     * view needs a new id at the next index, a larger size in mapBindings and a matching cast
     * argument in the long constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296821, 1);
        sViewsWithIds.put(2131296894, 2);
        sViewsWithIds.put(2131296587, 3);
        sViewsWithIds.put(2131297110, 4);
        sViewsWithIds.put(2131297111, 5);
        sViewsWithIds.put(2131296572, 6);
        sViewsWithIds.put(2131296774, 7);
        sViewsWithIds.put(2131296776, 8);
        sViewsWithIds.put(2131296542, 9);
        sViewsWithIds.put(2131297041, 10);
        sViewsWithIds.put(2131296994, 11);
        sViewsWithIds.put(2131296775, 12);
        sViewsWithIds.put(2131297023, 13);
        sViewsWithIds.put(2131296903, 14);
        sViewsWithIds.put(2131296336, 15);
        sViewsWithIds.put(2131296338, 16);
        sViewsWithIds.put(2131296339, 17);
        sViewsWithIds.put(2131296337, 18);
        sViewsWithIds.put(2131296340, 19);
        sViewsWithIds.put(2131296333, 20);
        sViewsWithIds.put(2131296334, 21);
        sViewsWithIds.put(2131296335, 22);
        sViewsWithIds.put(2131296341, 23);
        sViewsWithIds.put(2131296773, 24);
        sViewsWithIds.put(2131297032, 25);
        sViewsWithIds.put(2131297033, 26);
        sViewsWithIds.put(2131296830, 27);
        sViewsWithIds.put(2131296544, 28);
        sViewsWithIds.put(2131297114, 29);
        sViewsWithIds.put(2131296742, 30);
        sViewsWithIds.put(2131296743, 31);
        sViewsWithIds.put(2131296795, 32);
        sViewsWithIds.put(2131296976, 33);
        sViewsWithIds.put(2131296971, 34);
        sViewsWithIds.put(2131296786, 35);
        sViewsWithIds.put(2131296972, 36);
        sViewsWithIds.put(2131296555, 37);
        sViewsWithIds.put(2131296638, 38);
        sViewsWithIds.put(2131296744, 39);
        sViewsWithIds.put(2131296520, 40);
        sViewsWithIds.put(2131296606, 41);
        sViewsWithIds.put(2131296565, 42);
        sViewsWithIds.put(2131296618, 43);
        sViewsWithIds.put(2131296456, 44);
        sViewsWithIds.put(2131296617, 45);
        sViewsWithIds.put(2131296765, 46);
        sViewsWithIds.put(2131296538, 47);
        sViewsWithIds.put(2131296492, 48);
        sViewsWithIds.put(2131296749, 49);
        sViewsWithIds.put(2131296586, 50);
        sViewsWithIds.put(2131296990, 51);
        sViewsWithIds.put(2131296489, 52);
        sViewsWithIds.put(2131296816, 53);
        sViewsWithIds.put(2131296576, 54);
        sViewsWithIds.put(2131296499, 55);
        sViewsWithIds.put(2131296770, 56);
        sViewsWithIds.put(2131296493, 57);
        sViewsWithIds.put(2131296815, 58);
        sViewsWithIds.put(2131296498, 59);
    }
    /**
     * The outer RelativeLayout taken from slot 0; it is the only view this class keeps itself, and
     * every other view goes to the parent class.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * The size 60 is the 59 mapped ids plus slot 0 for the root; a smaller size would put index 59
     * outside the array.
     */
    public FragmentPersonalOriginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable fields are tracked, which matches onFieldChange
     * returning false. The arguments are positional: the order of these casts, not the slot
     * numbers, decides which parent field gets which view (slot 20 goes first, slot 15 fourth). A
     * slot whose id is absent from the inflated layout stays null, and a view of another type
     * throws ClassCastException here.
     */
    public FragmentPersonalOriginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garlalix.stepnumber.view.AccountSelector) bindings[20]
            , (com.garlalix.stepnumber.view.AccountSelector) bindings[21]
            , (com.garlalix.stepnumber.view.AccountSelector) bindings[22]
            , (com.garlalix.stepnumber.view.AccountSelector) bindings[15]
            , (com.garlalix.stepnumber.view.AccountSelector) bindings[18]
            , (com.garlalix.stepnumber.view.AccountSelector) bindings[16]
            , (com.garlalix.stepnumber.view.AccountSelector) bindings[17]
            , (com.garlalix.stepnumber.view.AccountSelector) bindings[19]
            , (com.garlalix.stepnumber.view.AccountSelector) bindings[23]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[50]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[43]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.view.View) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
        );
        // The tag on the slot-0 view is cleared before setRootTag runs, so if both refer to the
        // same view, the root tag set next is not wiped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Instance initializers run after super returns. mDirtyFlags is therefore 0 during super,
        // becomes all ones, and is then set to 1 here; it stays non-zero until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one flag this binding uses, under the lock so another thread calling
     * hasPendingBindings sees a whole value. requestRebind then asks the base class to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True whenever any flag bit is set; with no included child bindings there is nothing else to
     * check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and discards the value, since this class has no variable field to
     * store it in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the only work, so no view changes. hasPendingBindings then returns
     * false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
