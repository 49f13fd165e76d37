package transition;

import android.app.Activity;
import android.graphics.Color;
import android.transition.Transition;

import com.google.android.material.transition.platform.MaterialContainerTransform;

/**
 * Shared-element transitions between a button and the screen it opens.
 */
public final class TransitionHelper {
    /**
     * A container transform that grows the button into the screen (enter) or shrinks it back
     * (return), fading the two through each other.
     */
    public static Transition createTransition(Activity activity, boolean enter) {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setAllContainerColors(Color.TRANSPARENT);
        transform.setScrimColor(Color.TRANSPARENT);
        transform.setFadeMode(enter ? MaterialContainerTransform.FADE_MODE_IN : MaterialContainerTransform.FADE_MODE_OUT);
        transform.setDuration(enter ? 400L : 300L);
        return transform;
    }
}
