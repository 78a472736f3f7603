package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a guide: the view to highlight, how dark the rest gets, the highlight's shape, corner
 * and padding, whether a tap outside it closes the guide, and the listeners.
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View target;
    /**
     * Passed to Color.argb as the dim layer's alpha, 0 to 255; the default 150 dims the screen to
     * about 59% black.
     */
    int alpha = 150;
    /** 0 a (rounded) rectangle, 1 a circle. */
    int style;
    /**
     * The corner radius, used for both x and y; a circle ignores it.
     */
    int corner;
    /**
     * Added to every side of the target; for example, 10 makes a 50x40 target into a 70x60
     * highlight.
     */
    int padding;
    boolean overlayTarget;
    boolean outsideTouchable;
    OnVisibilityChangedListener visibilityListener;
    /**
     * On a tap inside the highlight the components run in the order they were added.
     */
    final List<GuideComponent> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        target = view;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighlightStyle(int style) {
        this.style = style;
        return this;
    }

    public GuideBuilder setHighlightCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighlightPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /** Whether the dim layer also covers the target. */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /** Whether a tap outside the highlight closes the guide. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityListener = listener;
        return this;
    }

    public GuideBuilder addComponent(GuideComponent component) {
        components.add(component);
        return this;
    }

    /**
     * The guide keeps this builder and reads its fields when it is shown, drawn or touched, so
     * later setter calls still take effect.
     */
    public Guide createGuide() {
        return new Guide(this);
    }
}
