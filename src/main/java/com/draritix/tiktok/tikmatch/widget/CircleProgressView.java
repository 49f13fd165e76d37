/*
 * Draws a circular progress ring: a thin full circle as the track and a wider arc whose sweep is
 * 360 degrees times progress. The arc starts at twelve o'clock and runs clockwise. setProgress
 * stores the value and requests a redraw. onDraw rebuilds the inset drawing rect only when the
 * view size no longer matches it.
 */
package com.draritix.tiktok.tikmatch.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.draritix.tiktok.tikmatch.R;

import kotlin.LazyKt;
import res.ResUtils;

import kotlin.Lazy;

import paints.ArcPaintProvider;
import paints.PaintProvider;

import units.Dimensions;

public final class CircleProgressView extends View {

    public final int thinLineColor = ResUtils.getColor(R.color.white, null, 1);
    public final int wideLineColor = ResUtils.getColor(R.color.white, null, 1);

    public final float thinStrokeWidth = Dimensions.dpToPx(2);
    public final float wideStrokeWidth = Dimensions.dpToPx(4);

    /**
     * Fraction of the ring to fill: 0.25 sweeps 90 degrees and 1 a full circle; nothing here
     * clamps it.
     */
    public float progress;

    public final Lazy<Paint> thinLinePaintHolder = LazyKt.lazy(new PaintProvider(this));

    public final Lazy<Paint> wideLinePaintHolder = LazyKt.lazy(new ArcPaintProvider(this));

    public RectF bounds = new RectF(0f, 0f, 0f, 0f);

    public CircleProgressView(final Context context,
                              final AttributeSet attrs) {
        super(context, attrs);
    }

    private final Paint getThinLinePaint() {
        return thinLinePaintHolder.getValue();
    }

    private final Paint getWideLinePaint() {
        return wideLinePaintHolder.getValue();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(final Canvas canvas) {

        // Skips drawing until layout gives the view a width.
        if (getWidth() == 0) {
            return;
        }

        // Computed on the first draw with non-zero width, and again after a resize. The rect is
        // inset by half the wide stroke so the stroke is not clipped; a 4dp stroke gives a 2dp
        // inset on each side.
        if (bounds.isEmpty() || bounds.right != getWidth() - wideStrokeWidth / 2
                || bounds.bottom != getHeight() - wideStrokeWidth / 2) {
            bounds = new RectF(wideStrokeWidth / 2, wideStrokeWidth / 2,
                    getWidth() - wideStrokeWidth / 2,
                    getHeight() - wideStrokeWidth / 2);
        }

        canvas.save();

        // Turns the canvas about the view's center so the arc's zero angle, at three o'clock by
        // default, lands at twelve o'clock.
        canvas.rotate(-90f, getWidth() / 2f, getHeight() / 2f);

        canvas.drawArc(bounds, 0f, 360 * progress, false, getWideLinePaint());

        // The radius comes from the rect width alone, so the track follows the same inset as the
        // arc.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, bounds.width() / 2f, getThinLinePaint());

        canvas.restore();
    }

    /**
     * postInvalidate may be called from any thread; the new value appears on the next draw.
     */
    public final void setProgress(float p) {
        progress = p;
        postInvalidate();
    }
}
