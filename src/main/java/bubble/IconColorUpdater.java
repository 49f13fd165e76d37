/*
 * Shaped as a one-argument Kotlin function of a colour int, the form ColorAnimator.animateColor
 * hands each intermediate ARGB value to.
 */
package bubble;

import com.draritix.tiktok.tikmatch.page.floatingbubble.FloatingBubbleLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tints the bubble's icon background with each colour of a colour animation.
 */
public final class IconColorUpdater extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final FloatingBubbleLayout layout;

    public IconColorUpdater(FloatingBubbleLayout layout) {
        super(1);
        this.layout = layout;
    }

    /**
     * The boxed colour is unboxed for setColorFilter, so a null colour would throw.
     */
    @Override
    public Unit invoke(Integer color) {
        FloatingBubbleLayout.iconBackgroundOf(layout).setColorFilter(color);
        return Unit.INSTANCE;
    }
}
