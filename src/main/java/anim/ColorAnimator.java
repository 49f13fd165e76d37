package anim;

import android.animation.ArgbEvaluator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.jvm.functions.Function1;

/**
 * Animates between two ARGB colours, handing every intermediate colour to onUpdate.
 */
public final class ColorAnimator {
    /**
     * Callers pass Kotlin's default-argument mask: bit 3 leaves the interpolator at its default.
     * With start false the animator is only built and returned.
     */
    public static ValueAnimator animateColor(int from, int to, long duration, TimeInterpolator interpolator,
            boolean start, Function1<? super Integer, ?> onUpdate, int mask) {
        if ((mask & 8) != 0) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> onUpdate.invoke((Integer) animation.getAnimatedValue()));
        if (start) {
            animator.start();
        }
        return animator;
    }
}
