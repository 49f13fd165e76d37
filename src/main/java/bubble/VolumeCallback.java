package bubble;

import com.draritix.tiktok.tikmatch.page.floatingbubble.FloatingBubbleLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The bubble's volume listener: the icon and the wave follow the microphone volume.
 */
public final class VolumeCallback extends Lambda<Unit> implements Function1<Double, Unit> {
    public final FloatingBubbleLayout layout;

    public VolumeCallback(FloatingBubbleLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public Unit invoke(Double volume) {
        FloatingBubbleLayout.applyWaveScale(layout, volume);
        return Unit.INSTANCE;
    }
}
