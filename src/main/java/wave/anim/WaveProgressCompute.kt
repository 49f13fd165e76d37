/*
 * Animates a single wave. Roughly every 16 ms it maps elapsed time within a fixed 3000 ms cycle
 * onto WaveCurve.VALUES, stores the result as view.progress, refreshes radii and alphas, and
 * redraws until the scope is no longer active.
 */
package wave.anim

import com.draritix.tiktok.tikmatch.widget.RecognitionWaveView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class WaveProgressCompute(
    private val view: RecognitionWaveView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive) {
            return
        }

        kotlinx.coroutines.delay(16)

        while (true) {
            val values = WaveCurve.VALUES
            val duration = 3000

            // The integer remainder is taken before the conversion to float. For example, 4500 ms
            // elapsed gives 1500 / 3000 = 0.5, which picks the middle entry of values.
            val progress = (System.currentTimeMillis() - view.lastStartTime) % duration * 1.0f / duration
            val index = (progress * values.size).toInt()
            val value = values[index]
            view.progress = value

            RecognitionWaveView.updateWaveRadii(view)
            RecognitionWaveView.updateWaveAlphas(view)
            view.postInvalidate()

            if (!scope.isActive) {
                return
            }

            // recompute roughly every 16 ms
            kotlinx.coroutines.delay(16)
        }
    }

}
