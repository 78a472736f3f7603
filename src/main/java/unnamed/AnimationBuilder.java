package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a view animation (scale and/or rotation through the given values) and starts it.
 */
public class AnimationBuilder {

    protected final View view;
    private float[] scales;
    private float[] rotations;
    private Interpolator interpolator;
    private int repeatCount;
    /**
     * The 300 ms default is set on the whole AnimatorSet, which overrides each part's own
     * duration.
     */
    private long duration = 300L;
    private AnimatorStopListener stopListener;

    public AnimationBuilder(View view) {
        this.view = view;
    }

    /**
     * ObjectAnimator rules apply: a single value animates from the current scale to it, while
     * scale(1f, 1.2f, 1f) pulses and returns.
     */
    public AnimationBuilder scale(float... values) {
        scales = values;
        return this;
    }

    public AnimationBuilder rotation(float... values) {
        rotations = values;
        return this;
    }

    public AnimationBuilder interpolator(Interpolator value) {
        interpolator = value;
        return this;
    }

    /** A linear interpolator. */
    public AnimationBuilder setInterpolator() {
        return interpolator(new LinearInterpolator());
    }

    /** -1 repeats until cancelled. */
    public AnimationBuilder repeatCount(int count) {
        repeatCount = count;
        return this;
    }

    public AnimationBuilder duration(long millis) {
        duration = millis;
        return this;
    }

    public AnimationBuilder onStop(AnimatorStopListener listener) {
        stopListener = listener;
        return this;
    }

    /** Scales and rotates about the view's centre. */
    public AnimationBuilder setPivotCenter() {
        // This uses the current size. Called before layout, width and height are 0 and the pivot
        // lands at the top-left corner.
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        return this;
    }

    public AnimatorFactory start() {
        List<Animator> parts = new ArrayList<>();
        if (scales != null) {
            // X and Y share the same values, so the view keeps its aspect ratio.
            parts.add(ObjectAnimator.ofFloat(view, View.SCALE_X, scales));
            parts.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, scales));
        }
        if (rotations != null) {
            parts.add(ObjectAnimator.ofFloat(view, View.ROTATION, rotations));
        }
        if (parts.isEmpty()) {
            // Nothing to move: the animation only takes its time.
            parts.add(ValueAnimator.ofFloat(0f, 1f));
        }
        for (Animator part : parts) {
            ValueAnimator animator = (ValueAnimator) part;
            // Any negative count repeats forever, not only -1. An endlessly repeating part keeps
            // the set from ending, so the stop listener then never fires.
            animator.setRepeatCount(repeatCount < 0 ? ValueAnimator.INFINITE : repeatCount);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
        }
        // Duration is applied to the set after playTogether, so it covers every part.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(parts);
        set.setDuration(duration);
        // Copied into a final local so that a later onStop call on this builder cannot change the
        // listener of a run already started.
        final AnimatorStopListener listener = stopListener;
        set.addListener(new AnimatorListenerAdapter() {
            // This is a per-run flag. AnimatorSet calls onAnimationEnd after onAnimationCancel,
            // and the flag keeps a cancel from reporting a stop.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onStop();
                }
            }
        });
        // Must be called on a thread with a Looper, normally the main thread.
        set.start();
        // Each start builds a fresh set, so the same builder can start a second run that is
        // independent of the first.
        return new AnimatorFactory(set);
    }

}
