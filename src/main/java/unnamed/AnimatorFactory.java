package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Starts view animations ({@link #animate} and its other names give the builder) and is the
 * handle of a running one.
 */
public class AnimatorFactory {

    private final Animator animator;

    AnimatorFactory(Animator animator) {
        this.animator = animator;
    }

    public static RotateAnimator animate(View view) {
        return new RotateAnimator(view);
    }

    public static RotateAnimator create(View view) {
        return animate(view);
    }

    public static RotateAnimator rotate(View view) {
        return animate(view);
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    /** Stops it where it is; the stop listener is not called. */
    public void cancel() {
        animator.cancel();
    }

    public void release() {
        cancel();
        animator.removeAllListeners();
    }
}
