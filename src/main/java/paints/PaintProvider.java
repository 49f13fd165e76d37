/*
 * A lazy paint factory for one of three views. Each constructor stores its view and leaves the
 * other two null, and invoke builds the matching result. A line view gets whatever
 * createLinePaints returns, a wave view gets a list of fill paints, and a progress view gets one
 * stroke paint.
 */
package paints;

import android.graphics.Paint;

import com.draritix.tiktok.tikmatch.widget.CircleProgressView;
import com.draritix.tiktok.tikmatch.widget.RecognitionWaveLineView;
import com.draritix.tiktok.tikmatch.widget.RecognitionWaveView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Builds the paints of the three drawn views on first use: the thin circle of CircleProgressView,
 * the two ring paints of RecognitionWaveLineView, and one fill paint per wave of RecognitionWaveView.
 */
public final class PaintProvider implements Function0 {
    private final CircleProgressView progressView;
    private final RecognitionWaveLineView lineView;
    private final RecognitionWaveView waveView;

    public PaintProvider(CircleProgressView view) {
        this(view, null, null);
    }

    public PaintProvider(RecognitionWaveLineView view) {
        this(null, view, null);
    }

    public PaintProvider(RecognitionWaveView view) {
        this(null, null, view);
    }

    private PaintProvider(CircleProgressView progressView, RecognitionWaveLineView lineView, RecognitionWaveView waveView) {
        this.progressView = progressView;
        this.lineView = lineView;
        this.waveView = waveView;
    }

    @Override
    public Object invoke() {
        // The line view is checked first, then the wave view; if both are null, the progress view
        // is assumed to be set.
        if (lineView != null) {
            return RecognitionWaveLineView.createLinePaints(lineView);
        }
        if (waveView != null) {
            // Each wave gets an identical fill paint, so a waveCount of 3 gives a list of three
            // paints and a waveCount of zero gives an empty list.
            List<Paint> paints = new ArrayList<>(waveView.waveCount);
            for (int i = 0; i < waveView.waveCount; i++) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(waveView.waveColor);
                paints.add(paint);
            }
            return paints;
        }
        // Unlike the wide arc paint, this thin circle paint sets no round cap.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressView.thinStrokeWidth);
        paint.setColor(progressView.thinLineColor);
        return paint;
    }
}
