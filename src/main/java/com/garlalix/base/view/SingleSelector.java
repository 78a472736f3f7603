package com.garlalix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.SelectorGroup;

/**
 * A choice in a {@link SelectorGroup}: its selector tag is the view's tag from the layout (an
 * amount), its group tag the group it was bound to. A tap hands it to the group, which selects it
 * and deselects the group's previous choice.
 */
public abstract class SingleSelector extends FrameLayout {

    private String groupTag;
    private SelectorGroup group;

    public SingleSelector(Context context) {
        super(context);
        init();
    }

    public SingleSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before bindGroup does nothing.
                if (group != null) {
                    group.addSelector(SingleSelector.this);
                }
            }
        });
    }

    public void bindGroup(String groupTag, SelectorGroup group) {
        this.groupTag = groupTag;
        this.group = group;
    }

    /**
     * This is the layout tag as text; an untagged view gives the string "null".
     */
    public String getSelectorTag() {
        return String.valueOf(getTag());
    }

    public String getGroupTag() {
        return groupTag;
    }

    @Override
    public void setSelected(boolean selected) {
        // Every selection change, including one made by the group, passes through here, so
        // subclasses always update their look.
        super.setSelected(selected);
        onSelectedChanged(selected);
    }

    /** Shows the selected or unselected look. */
    protected abstract void onSelectedChanged(boolean selected);
}
