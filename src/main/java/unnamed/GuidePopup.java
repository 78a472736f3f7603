package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A guide on top of an activity: the screen is dimmed except around the target view; a tap on
 * the highlight runs the guide's components, a tap elsewhere closes it when that is allowed.
 */
public class GuidePopup {

    final GuideBuilder builder;
    /**
     * Window coordinates match the decor view that hosts the overlay. Screen coordinates differ
     * whenever the window is not at the screen's origin.
     */
    private boolean checkLocationInWindow = true;
    private ViewGroup host;
    private View overlay;

    GuidePopup(GuideBuilder builder) {
        this.builder = builder;
    }

    /** Whether the target is located in the window (true) or on the screen (false). */
    public void setShouldCheckLocInWindow(boolean inWindow) {
        checkLocationInWindow = inWindow;
    }

    public void show(Activity activity) {
        // Showing twice, or with no target, does nothing, so only one overlay is ever added.
        if (overlay != null || builder.target == null) {
            return;
        }
        // Added to the decor view, so the overlay covers the whole window, status bar area
        // included.
        host = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new Overlay(activity);
        host.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.visibilityListener != null) {
            builder.visibilityListener.onShown();
        }
    }

    public void dismiss() {
        if (overlay == null) {
            return;
        }
        // The null check above makes repeated dismisses harmless, and onDismiss is called at most
        // once per show.
        host.removeView(overlay);
        overlay = null;
        if (builder.visibilityListener != null) {
            builder.visibilityListener.onDismiss();
        }
    }

    /** The highlight around the target, in the overlay's coordinates; none while the target is not shown. */
    RectF highlight() {
        // An empty rect contains no point, so while the target is hidden every tap counts as
        // outside.
        if (!builder.target.isShown()) {
            return new RectF();
        }
        int[] location = new int[2];
        if (checkLocationInWindow) {
            builder.target.getLocationInWindow(location);
        } else {
            builder.target.getLocationOnScreen(location);
        }
        // For example, a target at (100, 200) of size 50x40 with padding 10 gives the rect (90,
        // 190, 160, 250).
        int p = builder.padding;
        return new RectF(location[0] - p, location[1] - p,
                location[0] + builder.target.getWidth() + p, location[1] + builder.target.getHeight() + p);
    }

    private class Overlay extends View {
        private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            // The alpha is read once, when the overlay is created at show.
            dim.setColor(Color.argb(builder.alpha, 0, 0, 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            RectF hole = highlight();
            if (!builder.overlayTarget) {
                if (builder.style == 1) {
                    // The radius is half the larger side: a 70x60 highlight gets a circle of
                    // radius 35 around its centre.
                    path.addCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
                } else {
                    path.addRoundRect(hole, builder.corner, builder.corner, Path.Direction.CW);
                }
            }
            // The inverse fill paints everything outside the path, which leaves the highlight
            // clear. With overlayTarget the path is empty, so the whole screen is dimmed.
            path.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(path, dim);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the finger-up action triggers anything; down and move events are swallowed.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (highlight().contains(event.getX(), event.getY())) {
                    // Running the components does not close the guide; that is left to them.
                    for (GuideComponent component : builder.components) {
                        component.click();
                    }
                } else if (builder.outsideTouchable) {
                    dismiss();
                }
            }
            // Always consumes the event, so no touch reaches the views beneath while the guide is
            // shown.
            return true;
        }
    }
}
