package transition;

import android.transition.Fade;

/**
 * Fades views in and out when the scene they belong to changes their visibility.
 */
public final class FadeTransition extends Fade {
    public FadeTransition() {
        setDuration(200L);
    }
}
