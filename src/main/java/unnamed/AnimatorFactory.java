package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Starts view animations ({@link #animate} gives the builder) and is the handle of a running
 * one.
 */
public class AnimatorFactory {

    private final Animator animator;

    /**
     * Package-private: only AnimationBuilder.start creates handles.
     */
    AnimatorFactory(Animator animator) {
        this.animator = animator;
    }

    public static RotateAnimator animate(View view) {
        return new RotateAnimator(view);
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    /** Stops it where it is; the stop listener is not called. */
    public void cancel() {
        animator.cancel();
    }

    /**
     * Cancel comes first, so the listener's cancel flag suppresses the stop call; then every
     * listener is dropped.
     */
    public void release() {
        cancel();
        animator.removeAllListeners();
    }
}
