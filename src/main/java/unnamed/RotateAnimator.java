package unnamed;

import android.view.View;

/**
 * The animation builder that {@link AnimatorFactory} hands out.
 */
public class RotateAnimator extends AnimationBuilder {

    /**
     * Adds nothing of its own; all behaviour comes from AnimationBuilder.
     */
    public RotateAnimator(View view) {
        super(view);
    }
}
