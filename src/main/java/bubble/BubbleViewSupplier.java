package bubble;

import android.widget.ImageView;

import com.draritix.tiktok.tikmatch.R;
import com.draritix.tiktok.tikmatch.page.floatingbubble.FloatingBubbleLayout;
import com.draritix.tiktok.tikmatch.widget.RecognitionWaveView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0: the bubble's icon background; kind 2: its wave view; kind 1: the bubble's start
 * listener, which starts its animation when a recognition starts.
 */
public final class BubbleViewSupplier extends Lambda implements Function0 {
    public final FloatingBubbleLayout layout;
    public final int kind;

    public BubbleViewSupplier(FloatingBubbleLayout layout, int kind) {
        super(0);
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return (ImageView) layout.findViewById(R.id.bubble_icon_background);
            case 1:
                layout.startAnimation();
                return Unit.INSTANCE;
            default:
                return (RecognitionWaveView) layout.findViewById(R.id.bubble_wave_view);
        }
    }
}
