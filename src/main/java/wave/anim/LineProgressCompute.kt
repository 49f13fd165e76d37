/*
 * Animates two wave lines. Roughly every 16 ms it maps the time elapsed since view.lastStartTime
 * onto WaveFractions.VALUES for each line, stores both fractions on the view, refreshes the
 * derived radii and stroke widths, and requests a redraw. The loop ends once the scope is no
 * longer active.
 */
package wave.anim

import com.draritix.tiktok.tikmatch.widget.RecognitionWaveLineView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.math.max

class LineProgressCompute(
    private val view: RecognitionWaveLineView,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Delegating to run lets an instance be passed wherever a suspend (CoroutineScope) -> Unit is
     * expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive) {
            return
        }

        kotlinx.coroutines.delay(16)

        while (true) {
            val values = WaveFractions.VALUES

            // The elapsed time is wrapped into [0, 1). For example, with duration 1000 and 2500 ms
            // elapsed, progress is 0.5 and the index is half of values.size.
            val progress = (System.currentTimeMillis() - view.lastStartTime).toFloat() % view.durationMillis / view.durationMillis
            val index = (progress * values.size).toInt()
            val value = values[index]
            view.firstFraction = value

            // the second line trails the first by 60% of the duration
            val offsetTime = (System.currentTimeMillis() - view.lastStartTime) - (view.durationMillis * 0.6f)
            // Before 60% of the duration has passed, the remainder is negative and max clamps it
            // to 0. For example, with 200 ms of 1000 elapsed, -400 gives -0.4, which becomes 0.
            val secondProgress = max(offsetTime % view.durationMillis / view.durationMillis, 0f)
            val secondIndex = (secondProgress * values.size).toInt()
            val secondValue = values[secondIndex]
            view.secondFraction = secondValue

            RecognitionWaveLineView.updateLineRadii(view)
            RecognitionWaveLineView.updateLineStrokeWidths(view)
            view.postInvalidate()

            if (!scope.isActive) {
                return
            }

            // recompute roughly every 16 ms
            kotlinx.coroutines.delay(16)
        }
    }

}
