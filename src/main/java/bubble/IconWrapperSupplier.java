package bubble;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.floatingbubble.FloatingBubbleLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0: the view around the bubble's icon; kind 1: the bubble's stop listener, which resets its
 * scale, wave and colour when a recognition stops.
 */
public final class IconWrapperSupplier extends Lambda implements Function0 {
    public final FloatingBubbleLayout layout;
    public final int kind;

    public IconWrapperSupplier(FloatingBubbleLayout layout, int kind) {
        super(0);
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return layout.findViewById(R.id.bubble_icon_wrapper);
        }
        FloatingBubbleLayout.resetScale(layout);
        return Unit.INSTANCE;
    }
}
