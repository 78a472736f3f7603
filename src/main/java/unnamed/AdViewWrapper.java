package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Read-only facade over a ViewState. Every getter forwards to a static accessor, so state must be
 * set first or the getter throws a NullPointerException.
 */
public class AdViewWrapper {
    public ViewState state;
    public View getTitleView() {
        return ViewState.getTitleView(this.state);
    }

    public View getContentView() {
        return ViewState.getContentView(this.state);
    }

    public ViewAction getListener() {
        return ViewState.getListener(this.state);
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        return ViewState.getLayoutParams(this.state);
    }

    public int getGravity() {
        return ViewState.getGravity(this.state);
    }

    public int getLeft() {
        return ViewState.getLeft(this.state);
    }

    public int getTop() {
        return ViewState.getTop(this.state);
    }

    public int getBottom() {
        return ViewState.getBottom(this.state);
    }

    public boolean isVisible() {
        return ViewState.isVisible(this.state);
    }

    public boolean isEnabled() {
        return ViewState.isEnabled(this.state);
    }

    public boolean isSelected() {
        return ViewState.isSelected(this.state);
    }

    public boolean isFocusable() {
        return ViewState.isFocusable(this.state);
    }

    public int getWidth() {
        return ViewState.getWidth(this.state);
    }

    public int getHeight() {
        return ViewState.getHeight(this.state);
    }

    public int getRight() {
        return ViewState.getRight(this.state);
    }

    /**
     * Reads bottomPadding. The other padding getters each read the field with their own name.
     */
    public int getBottomPadding() {
        return ViewState.getBottomPadding(this.state);
    }

    public int getPaddingLeft() {
        return ViewState.getPaddingLeft(this.state);
    }

    public int getPaddingTop() {
        return ViewState.getPaddingTop(this.state);
    }

    public int getPaddingRight() {
        return ViewState.getPaddingRight(this.state);
    }

    public boolean isDismissed() {
        return ViewState.isDismissed(this.state);
    }

    /**
     * Mutable holder with public fields that callers write directly. The wrapper only reads them.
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

        /**
         * May be null. The getter returns it unchanged.
         */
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

        /**
         * Each static accessor dereferences its argument, so a null view throws a
         * NullPointerException.
         */
        public static boolean isDismissed(AdViewWrapper.ViewState view) {
            return view.dismissed;
        }

        public static ViewAction getListener(AdViewWrapper.ViewState view) {
            return view.listener;
        }

        public static View getTitleView(AdViewWrapper.ViewState view) {
            return view.titleView;
        }

        public static View getContentView(AdViewWrapper.ViewState view) {
            return view.contentView;
        }

        public static RelativeLayout.LayoutParams getLayoutParams(AdViewWrapper.ViewState view) {
            return view.layoutParams;
        }

        public static int getLeft(AdViewWrapper.ViewState view) {
            return view.left;
        }

        public static int getTop(AdViewWrapper.ViewState view) {
            return view.top;
        }

        public static int getRight(AdViewWrapper.ViewState view) {
            return view.right;
        }

        public static int getBottom(AdViewWrapper.ViewState view) {
            return view.bottom;
        }

        public static boolean isVisible(AdViewWrapper.ViewState view) {
            return view.visible;
        }

        public static boolean isEnabled(AdViewWrapper.ViewState view) {
            return view.enabled;
        }

        public static boolean isSelected(AdViewWrapper.ViewState view) {
            return view.selected;
        }

        public static boolean isFocusable(AdViewWrapper.ViewState view) {
            return view.focusable;
        }

        public static int getWidth(AdViewWrapper.ViewState view) {
            return view.width;
        }

        public static int getHeight(AdViewWrapper.ViewState view) {
            return view.height;
        }

        public static int getPaddingLeft(AdViewWrapper.ViewState view) {
            return view.paddingLeft;
        }

        public static int getPaddingTop(AdViewWrapper.ViewState view) {
            return view.paddingTop;
        }

        public static int getPaddingRight(AdViewWrapper.ViewState view) {
            return view.paddingRight;
        }

        public static int getBottomPadding(AdViewWrapper.ViewState view) {
            return view.bottomPadding;
        }

        public static int getGravity(AdViewWrapper.ViewState view) {
            return view.gravity;
        }
    }

    /**
     * A single action with no arguments and no result.
     */
    public interface ViewAction {
        void perform();
    }
}
