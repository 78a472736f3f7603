/*
 * Exposes view geometry, padding, flags and a click action that are held in a mutable ViewState.
 * The wrapper stores nothing of its own. Each getter reads the ViewState held at the moment of the
 * call, so changes to that ViewState show up straight away.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Read-only facade over a ViewState. Every getter reads a field of state, so state must be set
 * first or the getter throws a NullPointerException.
 */
public class AdViewWrapper {
    /**
     * Public and mutable; callers can swap in another ViewState at any time, and later getter
     * calls then read the new object.
     */
    public ViewState state;
    public View getTitleView() {
        return state.titleView;
    }

    public View getContentView() {
        return state.contentView;
    }

    public ViewAction getListener() {
        return state.listener;
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        return state.layoutParams;
    }

    public int getGravity() {
        return state.gravity;
    }

    public int getLeft() {
        return state.left;
    }

    public int getTop() {
        return state.top;
    }

    public int getBottom() {
        return state.bottom;
    }

    public boolean isVisible() {
        return state.visible;
    }

    public boolean isEnabled() {
        return state.enabled;
    }

    public boolean isSelected() {
        return state.selected;
    }

    public boolean isFocusable() {
        return state.focusable;
    }

    public int getWidth() {
        return state.width;
    }

    public int getHeight() {
        return state.height;
    }

    public int getRight() {
        return state.right;
    }

    /**
     * Reads bottomPadding, which is a separate field from bottom; the two are not linked.
     */
    public int getBottomPadding() {
        return state.bottomPadding;
    }

    public int getPaddingLeft() {
        return state.paddingLeft;
    }

    public int getPaddingTop() {
        return state.paddingTop;
    }

    public int getPaddingRight() {
        return state.paddingRight;
    }

    public boolean isDismissed() {
        return state.dismissed;
    }

    /**
     * Plain data holder with no checks: int fields start at 0, booleans at false and references at
     * null until a caller assigns them.
     */
    public static class ViewState {
        public View titleView;

        public View contentView;

        public int width;

        public int height;

        public int left;

        public int top;

        public int right;

        public int bottom;

        public int paddingLeft;

        public int paddingTop;

        public RelativeLayout.LayoutParams layoutParams;

        public boolean visible;

        public boolean enabled;

        public boolean selected;

        public ViewAction listener;

        public boolean focusable;

        public boolean dismissed;

        public int paddingRight;

        public int bottomPadding;

        public int gravity;
    }

    /**
     * Single-method action stored as listener; nothing in this document calls perform.
     */
    public interface ViewAction {
        void perform();
    }
}
