/*
 * Lazily creates the stroke paint for a CircleProgressView's wide arc, using that view's wide
 * stroke width and colour as they are when invoke runs.
 */
package paints;

import android.graphics.Paint;

import com.draritix.tiktok.tikmatch.widget.CircleProgressView;

import kotlin.jvm.functions.Function0;

/**
 * Builds the paint of CircleProgressView's wide progress arc on first use.
 */
public final class ArcPaintProvider implements Function0<Paint> {
    private final CircleProgressView view;

    public ArcPaintProvider(CircleProgressView view) {
        this.view = view;
    }

    @Override
    public Paint invoke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps give the arc's ends rounded tips instead of square ones.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(view.wideStrokeWidth);
        paint.setColor(view.wideLineColor);
        return paint;
    }
}
