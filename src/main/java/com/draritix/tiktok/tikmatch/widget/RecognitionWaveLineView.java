/*
 * Draws two concentric rings whose radius and stroke width both grow with firstFraction and
 * secondFraction. restartWave stamps lastStartTime and launches LineProgressCompute in the lazily
 * created lineScope. The static helpers updateLineRadii and updateLineStrokeWidths turn the two
 * fractions into entries of the radius and stroke lists that onDraw reads. Both helpers write
 * indexes 0 and 1, so those lists must hold at least two entries. Detaching from the window
 * cancels the scope.
 */
package com.draritix.tiktok.tikmatch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import paints.PaintProvider;

import kotlinx.coroutines.CoroutineScope;

import wave.anim.LineProgressCompute;
import wave.anim.LineRadiusListInitializer;
import wave.anim.LineScopeInitializer;
import wave.anim.LineStrokeWidthListInitializer;
import wave.anim.WaveColorInitializer;

import units.Dimensions;

public final class RecognitionWaveLineView extends View {
    /**
     * 动画时长（毫秒）
     */
    public final float durationMillis = 1500.0f;
    public final Lazy<Integer> waveColorHolder = LazyKt.lazy(WaveColorInitializer.INSTANCE);
    /**
     * 圆环的最大宽度
     */
    public final float maxStrokeWidth = Dimensions.dpToPx(12);
    /**
     * onDraw reads one paint per ring from this list, at index 0 and 1.
     */
    public final Lazy<List<Paint>> linePaints = LazyKt.lazy(new PaintProvider(this));
    public final Lazy<List<Float>> lineRadii = LazyKt.lazy(LineRadiusListInitializer.INSTANCE);
    public final Lazy<List<Float>> lineStrokeWidths = LazyKt.lazy(LineStrokeWidthListInitializer.INSTANCE);
    public final Lazy<CoroutineScope> lineScope = LazyKt.lazy(LineScopeInitializer.INSTANCE);
    public long lastStartTime;
    /**
     * Ring progress values: 0 gives the smallest radius and no stroke, 1 gives the largest radius
     * and maxStrokeWidth.
     */
    public float firstFraction;
    public float secondFraction;

    public RecognitionWaveLineView(final Context context,
                                   final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public static final void updateLineRadii(RecognitionWaveLineView view) {
        // Half the height is taken by integer division before scaling. For a height of 201, half
        // is 100, so radii run from 55 at fraction 0 to 130 at fraction 1, and 0.5 gives 92.5.
        // Above a fraction of 0.6 the radius passes half the height.
        float maxRadius = view.getHeight() / 2 * 1.3F;
        float minRadius = view.getHeight() / 2 * 0.55F;
        List<Float> lineRadiusList = view.getLineRadiusList();
        float radiusRange = maxRadius - minRadius;
        lineRadiusList.set(0, view.firstFraction * radiusRange + minRadius);
        view.getLineRadiusList().set(1, radiusRange * view.secondFraction + minRadius);
    }

    public static final void updateLineStrokeWidths(RecognitionWaveLineView view) {
        // Stroke scales linearly: a fraction of 0.25 gives a quarter of maxStrokeWidth, that is
        // 3dp.
        view.getLineStrokeWidthList().set(0, view.maxStrokeWidth * view.firstFraction);
        view.getLineStrokeWidthList().set(1, view.maxStrokeWidth * view.secondFraction);
    }

    public static final List<Paint> createLinePaints(RecognitionWaveLineView view) {
        // Two iterations give one paint per ring; collectionSizeOrDefault only sets the list's
        // initial capacity.
        Iterable range = RangesKt.until(0, 2);
        List<Paint> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(view.getWaveColor());
            // Applied after setColor, so it replaces the color's own alpha with 76 of 255, about
            // 30 percent opacity.
            paint.setAlpha(76);
            list.add(paint);
        }
        return list;
    }

    private final int getWaveColor() {
        return ((Number) this.waveColorHolder.getValue()).intValue();
    }

    public final void restartWave() {
        // Set before the launch, so the value is already in place when the coroutine starts. Each
        // call launches another coroutine without cancelling earlier ones.
        this.lastStartTime = System.currentTimeMillis();
        BuildersKt.launch(this.getLineProgressScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LineProgressCompute(this));
    }

    private final CoroutineScope getLineProgressScope() {
        return this.lineScope.getValue();
    }

    private final List<Paint> getLinePaintList() {
        return this.linePaints.getValue();
    }

    private final List<Float> getLineRadiusList() {
        return this.lineRadii.getValue();
    }

    private final List<Float> getLineStrokeWidthList() {
        return this.lineStrokeWidths.getValue();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoroutineScopeKt.cancel(this.getLineProgressScope(), null);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before layout and while the radius list is empty.
        if (this.getWidth() != 0 && !this.getLineRadiusList().isEmpty()) {
            Iterable iterable = RangesKt.until(0, 2);
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                Paint linePaint = (Paint) this.getLinePaintList().get(index);
                float strokeWidth = ((Number) this.getLineStrokeWidthList().get(index)).floatValue();
                // The width goes onto the paint even when the ring is skipped below.
                linePaint.setStrokeWidth(strokeWidth);
                // Rings with a stroke of 1px or less are not drawn; if maxStrokeWidth is 36px,
                // that covers any fraction up to 1/36.
                if ((double) strokeWidth > 1.0) {
                    canvas.drawCircle((float) this.getWidth() / 2.0f,
                            (float) this.getHeight() / 2.0f,
                            ((Number) this.getLineRadiusList().get(index)).floatValue(),
                            linePaint);
                }
            }

        }
    }
}
