/*
 * Connects a layout's root RelativeLayout and 45 views identified by id to
 * FragmentHomeMarket1Binding. sViewsWithIds assigns those ids to slots 1 through 45, mapBindings
 * gathers the matching views into a 46-entry array, and the constructor casts each slot in the
 * order the base constructor declares. A single dirty-flag long, read and written under the
 * instance lock, tracks pending work. invalidateAll marks it and requests a rebind, and
 * executeBindings resets it without touching any view.
 */
package com.garlalix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.home.R;

public class FragmentHomeMarket1BindingImpl extends FragmentHomeMarket1Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. Numbering skips 0, which holds the root, and every
     * slot must stay below the array size passed in the first constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_top_layout, 1);
        sViewsWithIds.put(R.id.rl_left_gold_coins_layout, 2);
        sViewsWithIds.put(R.id.iv_gold_coin, 3);
        sViewsWithIds.put(R.id.tv_gold_coins, 4);
        sViewsWithIds.put(R.id.tv_get_cash, 5);
        sViewsWithIds.put(R.id.tv_keep_sign_days, 6);
        sViewsWithIds.put(R.id.rl_sport_header, 7);
        sViewsWithIds.put(R.id.sv_sport, 8);
        sViewsWithIds.put(R.id.tv_sport_cash, 9);
        sViewsWithIds.put(R.id.wv_1, 10);
        sViewsWithIds.put(R.id.wv_2, 11);
        sViewsWithIds.put(R.id.wv_3, 12);
        sViewsWithIds.put(R.id.btn_get_gold_coin, 13);
        sViewsWithIds.put(R.id.rl_top, 14);
        sViewsWithIds.put(R.id.statusbarutil_fake_status_bar_view, 15);
        sViewsWithIds.put(R.id.rl_top_two_layout, 16);
        sViewsWithIds.put(R.id.rl_add_speed_layout, 17);
        sViewsWithIds.put(R.id.ll_begin_walk, 18);
        sViewsWithIds.put(R.id.tv_begin_walk, 19);
        sViewsWithIds.put(R.id.iv_add_speed_one, 20);
        sViewsWithIds.put(R.id.tv_add_speed_one, 21);
        sViewsWithIds.put(R.id.iv_add_speed_two, 22);
        sViewsWithIds.put(R.id.tv_add_speed_two, 23);
        sViewsWithIds.put(R.id.iv_add_speed_three, 24);
        sViewsWithIds.put(R.id.tv_add_speed_three, 25);
        sViewsWithIds.put(R.id.rl_drink_banner_bg, 26);
        sViewsWithIds.put(R.id.iv_walking, 27);
        sViewsWithIds.put(R.id.statusbarutil_fake_status_bar_view1, 28);
        sViewsWithIds.put(R.id.iv_user_icon, 29);
        sViewsWithIds.put(R.id.tv_current_step, 30);
        sViewsWithIds.put(R.id.btn_get_step, 31);
        sViewsWithIds.put(R.id.add_speed_1, 32);
        sViewsWithIds.put(R.id.add_speed_2, 33);
        sViewsWithIds.put(R.id.add_speed_3, 34);
        sViewsWithIds.put(R.id.iv_lottery_turntable, 35);
        sViewsWithIds.put(R.id.rl_steps, 36);
        sViewsWithIds.put(R.id.ll_steps, 37);
        sViewsWithIds.put(R.id.tv_step, 38);
        sViewsWithIds.put(R.id.ll_miles, 39);
        sViewsWithIds.put(R.id.tv_miles, 40);
        sViewsWithIds.put(R.id.iv_reward_cup, 41);
        sViewsWithIds.put(R.id.tv_line1, 42);
        sViewsWithIds.put(R.id.tv_line2, 43);
        sViewsWithIds.put(R.id.tv_line3, 44);
        sViewsWithIds.put(R.id.rl_go_get_cash, 45);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentHomeMarket1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is one more than the highest slot, 45 for rl_go_get_cash, so slots 0 through 45 all
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    public FragmentHomeMarket1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter list. For example, addSpeed1 receives bindings[32],
        // the slot of R.id.add_speed_1, and wv1 receives bindings[10], the slot of R.id.wv_1. A
        // view of another class under one of these ids makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.garlalix.base.view.BubbleViewGroup) bindings[32]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[33]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[34]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[31]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[29]
            , (pl.droidsonroids.gif.GifImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[28]
            , (com.garlalix.base.view.SportView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[38]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[10]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[11]
            , (com.garlalix.base.view.BubbleViewGroup) bindings[12]
            );
        // The root sits in slot 0 because the table never assigns that slot. Clearing its tag
        // before setRootTag lets the view be linked back to this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has put all ones in mDirtyFlags, leaving the single bit
        // 0x1 and a queued rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Locks this so that a reset cannot interleave with invalidateAll setting the flag from
        // another thread.
        synchronized(this) {
            // Zero means nothing is pending; with no binding expressions, no view is updated here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind has ViewDataBinding schedule executeBindings,
        // which clears the bit again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 0x1, so this returns true; once
            // executeBindings stores 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId, and any value including null, yields true, and no field changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to super, there is no observed object whose change could need
        // a rebind.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
