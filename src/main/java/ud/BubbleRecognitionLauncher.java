/*
 * Permission-result callback that holds the bubble view only to borrow its Context when starting
 * RecognitionPlaceHolderActivity.
 */
package ud;

import com.draritix.tiktok.tikmatch.page.floatingbubble.FloatingBubbleLayout;
import com.draritix.tiktok.tikmatch.page.placeholder.RecognitionPlaceHolderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts a recognition from the floating bubble once the microphone permission is granted.
 */
public final class BubbleRecognitionLauncher implements Function1<Boolean, Unit> {
    private final FloatingBubbleLayout bubble;

    public BubbleRecognitionLauncher(FloatingBubbleLayout bubble) {
        this.bubble = bubble;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // A false result does nothing, with no retry and no message.
        if (granted) {
            RecognitionPlaceHolderActivity.start(bubble.getContext());
        }
        // Unit.INSTANCE is the value a Function1 typed to return Unit must hand back.
        return Unit.INSTANCE;
    }
}
