package transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Creates custom animators for a view's transitions.
 */
public interface AnimatorFactory {
    /**
     * Each call receives the container and the fragment view entering or leaving it.
     */
    Animator createEnterAnimator(ViewGroup container, View fragmentView);

    Animator createExitAnimator(ViewGroup container, View fragmentView);
}
