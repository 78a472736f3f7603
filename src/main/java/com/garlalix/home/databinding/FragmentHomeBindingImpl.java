/*
 * Gives typed access to a layout's root RelativeLayout and 32 views identified by id. A static
 * table assigns each id a slot, mapBindings fills a 33-entry array from the inflated tree, and the
 * constructor casts those slots and passes them to the FragmentHomeBinding constructor. The only
 * state is one dirty-flag long guarded by the instance lock. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it without writing to any view, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.garlalix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.home.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
     * numbering starts at 1, and any new id needs the next free slot and a larger array size in
     * the first constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusbarutil_fake_status_bar_view, 1);
        sViewsWithIds.put(R.id.rl_left_gold_coins_layout, 2);
        sViewsWithIds.put(R.id.iv_gold_coin, 3);
        sViewsWithIds.put(R.id.tv_gold_coins, 4);
        sViewsWithIds.put(R.id.tv_get_cash, 5);
        sViewsWithIds.put(R.id.tv_keep_sign_days, 6);
        sViewsWithIds.put(R.id.rl_sport_header, 7);
        sViewsWithIds.put(R.id.sv_sport, 8);
        sViewsWithIds.put(R.id.tv_sport_cash, 9);
        sViewsWithIds.put(R.id.rl_walk_tips, 10);
        sViewsWithIds.put(R.id.tv_walk_tips, 11);
        sViewsWithIds.put(R.id.wv_1, 12);
        sViewsWithIds.put(R.id.wv_2, 13);
        sViewsWithIds.put(R.id.wv_3, 14);
        sViewsWithIds.put(R.id.wv_4, 15);
        sViewsWithIds.put(R.id.boxlottieAnimationView, 16);
        sViewsWithIds.put(R.id.btn_get_gold_coin, 17);
        sViewsWithIds.put(R.id.iv_sign_box, 18);
        sViewsWithIds.put(R.id.iv_lottery_turntable, 19);
        sViewsWithIds.put(R.id.lottieAnimationView, 20);
        sViewsWithIds.put(R.id.tv_turntable_goto, 21);
        sViewsWithIds.put(R.id.tv_fruit_get_rule, 22);
        sViewsWithIds.put(R.id.rv_fruit, 23);
        sViewsWithIds.put(R.id.iv_tonglan1, 24);
        sViewsWithIds.put(R.id.iv_tonglan2, 25);
        sViewsWithIds.put(R.id.iv_tonglan3, 26);
        sViewsWithIds.put(R.id.iv_tonglan4, 27);
        sViewsWithIds.put(R.id.iv_tonglan5, 28);
        sViewsWithIds.put(R.id.rv_daily_gift, 29);
        sViewsWithIds.put(R.id.rv_keep_surprise, 30);
        sViewsWithIds.put(R.id.rl_go_get_cash, 31);
        sViewsWithIds.put(R.id.time_cashout_text, 32);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 33 is the highest slot in sViewsWithIds, 32, plus one for slot 0; anything
        // smaller could not hold slot 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a slot from the table, for example bindings[16] is
        // boxlottieAnimationView and bindings[1] is the fake status-bar view. A view of another
        // class under one of these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.view.View) bindings[1]
            , (com.garlalix.base.view.SportView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[12]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[13]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[14]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[15]
            );
        // Slot 0 is the layout root. Its tag is cleared, and setRootTag then links this binding to
        // root so it can be found from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the field initializer has set all ones, so the flag ends at 0x1 and the
        // first rebind is queued only once every view is in place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit; there are no expressions to evaluate, so a rebind changes no view.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the value is 0x1, so this returns true until the scheduled
            // rebind sets 0.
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
        // The super call passes a local field count of 0, so no observed field exists and every
        // change is reported as needing no rebind.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
