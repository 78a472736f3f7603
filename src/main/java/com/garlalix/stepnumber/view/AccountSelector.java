package com.garlalix.stepnumber.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garlalix.base.view.SingleSelector;
import com.garlalix.stepnumber.R;

/**
 * A cash-out amount chip: "x元" (the selector tag is the amount) with a small bubble for the new
 * user's tier or the cash-outs left. A tier that is not open yet is shown dimmed.
 */
public class AccountSelector extends SingleSelector {

    /**
     * Both texts are built in code. amountText fills the chip, and bubbleText, added second, draws
     * over it at the top-end corner.
     */
    private final TextView amountText;
    private final TextView bubbleText;

    public AccountSelector(Context context) {
        this(context, null);
    }

    public AccountSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        amountText = new TextView(context);
        amountText.setGravity(Gravity.CENTER);
        amountText.setTextSize(16);
        amountText.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        addView(amountText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bubbleText = new TextView(context);
        bubbleText.setTextSize(9);
        bubbleText.setTextColor(Color.WHITE);
        bubbleText.setBackgroundResource(R.drawable.personal_origin_cash_bubble_bg);
        bubbleText.setVisibility(View.GONE);
        addView(bubbleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Gives the chip its unselected background from the start, before any selection happens.
        onSelectedChanged(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The tag is read only after inflation, once the XML attributes are applied; a tag of 5
        // gives "5元". A chip created purely in code never passes through here, so it gets no
        // label.
        amountText.setText(getSelectorTag() + "元");
    }

    @Override
    protected void onSelectedChanged(boolean selected) {
        setBackgroundResource(selected ? R.drawable.wx_get_cash_select_bg : R.drawable.wx_get_cash_un_select_bg);
    }

    /**
     * @param unlocked       whether this tier can be chosen now
     * @param remainingTimes cash-outs left in the tier, shown when positive
     * @param newUserTag     marks the new user's tier
     */
    public void updateState(boolean unlocked, int remainingTimes, boolean newUserTag) {
        // This only dims the chip. Nothing in this class blocks clicking a locked chip.
        setAlpha(unlocked ? 1f : 0.5f);
        // newUserTag wins over the count: with both given, only "新人专享" shows. A count of 3 gives
        // "剩余3次", and 0 or less hides the bubble.
        if (newUserTag) {
            bubbleText.setText("新人专享");
            bubbleText.setVisibility(View.VISIBLE);
        } else if (remainingTimes > 0) {
            bubbleText.setText("剩余" + remainingTimes + "次");
            bubbleText.setVisibility(View.VISIBLE);
        } else {
            bubbleText.setVisibility(View.GONE);
        }
    }
}
