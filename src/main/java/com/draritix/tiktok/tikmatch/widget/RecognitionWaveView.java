/*
 * Draws waveCount concentric rings that spread outward from centerRadius as progress moves from 0
 * to 1. Each ring trails the one before and fades with distance and near the end of a cycle.
 * restartWave redraws, stamps lastStartTime and launches WaveProgressCompute in waveScope, which
 * runs on the default dispatcher. The static helpers fill the radius and alpha lists that onDraw
 * reads. updateWaveAlphas reads the radius list, so the radii must be updated first.
 */
package com.draritix.tiktok.tikmatch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import com.draritix.tiktok.tikmatch.R;

import kotlinx.coroutines.BuildersKt;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import res.ResUtils;

import kotlin.Lazy;

import kotlin.collections.IntIterator;

import java.util.Iterator;
import java.util.List;

import wave.anim.WaveListInitializer;
import wave.anim.WaveProgressCompute;

import paints.PaintProvider;

public final class RecognitionWaveView extends View {
    public long lastStartTime;
    /**
     * Cycle position: at 0 the leading ring sits at centerRadius, and at 1 it reaches 1.5 times
     * half of width while alphaScale falls to 0.
     */
    public float progress;
    public int centerRadius;
    /**
     * Spread width used by both helpers in place of the view's own width.
     */
    public int width;
    public final Lazy<List<Paint>> wavePaints;
    public final Lazy<List<Float>> waveRadii;
    public final Lazy<List<Integer>> waveAlphas;
    public CoroutineScope waveScope;
    public int waveColor;
    public int waveCount;

    public RecognitionWaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        wavePaints = LazyKt.lazy(new PaintProvider(this));
        waveRadii = LazyKt.lazy(new WaveListInitializer(this, 1));
        waveAlphas = LazyKt.lazy(new WaveListInitializer(this, 0));
        waveScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

        waveColor = ResUtils.getColor(R.color.colorSecondary, null, 1);
        waveCount = 6;
    }

    public static void updateWaveAlphas(RecognitionWaveView view) {
        float alphaScale = 1.0F;
        if (view.progress > 0.95F) {
            // Fades every ring linearly over the last 5 percent: progress 0.975 gives a scale of
            // 0.5, and progress 1 gives 0.
            alphaScale = 1 - (view.progress - 0.95F) / (1 - 0.95F);
        }
        int minRadius = view.width / 2;
        int maxRadius = (int) (minRadius * 1.5F);
        Iterable iterable = RangesKt.until(0, view.waveCount);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            float radius = view.getWaveRadiusList().get(index);
            if (radius <= (float) minRadius) {
                view.getWaveAlphaList().set(index, (int) (0xFF * alphaScale));
            } else {
                // Rings beyond half the width lose alpha three times as fast as their share of the
                // band, reaching 0 a third of the way to maxRadius. With width 400 the band is 200
                // to 300, so radius 220 gives 255 minus 153, that is 102, and radii from about 233
                // up give 0. The value is truncated to int before alphaScale applies.
                view.getWaveAlphaList().set(index,
                        (int) ((int) Math.max(0xFF - (radius - minRadius) / (maxRadius - minRadius) * 3 * 0xFF, 0.0f) * alphaScale));
            }
        }
    }

    public static void updateWaveRadii(RecognitionWaveView view) {
        int maxRadiusPx = (int) (view.width / 2 * 1.5F);
        Iterable iterable = RangesKt.until(0, view.waveCount);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            int distance = view.width - view.centerRadius;
            // Ring spacing in whole pixels: width 400, centerRadius 100 and 6 waves give a
            // distance of 300 and an interval of 25.
            int interval = (distance / 2) / view.waveCount;
            float pow = (float) Math.pow(1.1F, index);
            // Leading edge minus a lag of index times 1.1^index times interval, floored at
            // centerRadius. Continuing the example with progress 0.5 and maxRadiusPx 300, the
            // front is 200, ring 1 sits at 172.5, ring 2 at 139.5 and ring 3 at about 100.2. Rings
            // 4 and 5 are held at 100.
            float baseRadius = Math.max(view.progress * (maxRadiusPx - view.centerRadius)
                            + view.centerRadius - (float) index * pow * interval,
                    view.centerRadius);
            view.getWaveRadiusList().set(index, baseRadius);
        }
    }

    public final void restartWave() {
        // Invalidates first so the current state is drawn at once. Each call launches another
        // coroutine without cancelling earlier ones.
        this.postInvalidate();
        this.lastStartTime = System.currentTimeMillis();
        BuildersKt.launch(this.waveScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaveProgressCompute(this));
    }

    private final List<Paint> getWavePaintList() {
        return this.wavePaints.getValue();
    }

    private final List<Float> getWaveRadiusList() {
        return this.waveRadii.getValue();
    }

    private final List<Integer> getWaveAlphaList() {
        return this.waveAlphas.getValue();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoroutineScopeKt.cancel(this.waveScope, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Hidden views skip drawing. When no spread width was set, the measured width is used
        // from the first draw on.
        if (this.getWidth() != 0 && !this.getWaveRadiusList().isEmpty() && this.getVisibility() == View.VISIBLE) {
            if (this.width == 0) {
                this.width = this.getWidth();
            }

            Iterable range = RangesKt.until(0, this.waveCount);
            Iterator iterator = range.iterator();

            while(iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                Paint wavePaint = (Paint)this.getWavePaintList().get(index);
                // Drawn at 30 percent of the computed alpha. A ring whose result truncates to 0,
                // meaning a computed alpha of 3 or less, is skipped.
                if ((int)(0.3F * (float)((Number)this.getWaveAlphaList().get(index)).intValue()) != 0) {
                    wavePaint.setAlpha((int)(0.3F * (float)((Number)this.getWaveAlphaList().get(index)).intValue()));
                    canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, ((Number)this.getWaveRadiusList().get(index)).floatValue(), wavePaint);
                }
            }
        }
    }

    /**
     * 当前波纹颜色
     */
    public final void setWaveColor(final int color) {
        // Only stores the value; this setter does not redraw.
        this.waveColor = color;
    }

    /**
     * 波纹数量
     */
    public final void setWaveCount(final int count) {
        // The helpers and onDraw index the lists from 0 to count minus 1, so the lists must hold
        // at least count entries.
        this.waveCount = count;
    }

    /**
     * 中心半径，波纹半径不小于此值
     */
    public final void setCenterRadius(final int centerRadius) {
        this.centerRadius = centerRadius;
    }

    /**
     * 圆形扩散的宽度
     */
    public final void setWaveWidth(final int width) {
        this.width = width;
    }
}
