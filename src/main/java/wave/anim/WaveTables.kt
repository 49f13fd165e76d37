package wave.anim

import com.draritix.tiktok.tikmatch.R
import com.draritix.tiktok.tikmatch.widget.RecognitionWaveView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import res.ResUtils
import kotlin.math.PI
import kotlin.math.sin

/**
 * One pulse of the line rings, sampled over the cycle: 0 → 1 → 0.
 */
object WaveFractions {
    @JvmField
    val VALUES = List(90) { sin(PI * it / 90).toFloat() }.toFloatArray()
}

/**
 * The spread of the wave rings, sampled over the cycle: 0 → 1, slowing towards the end.
 */
object WaveCurve {
    @JvmField
    val VALUES = List(180) { 1f - (1f - it / 180f) * (1f - it / 180f) }.toFloatArray()
}

object WaveColorInitializer : () -> Int {
    override fun invoke(): Int = ResUtils.getColor(R.color.colorSecondary, null, 1)
}

/**
 * Radii of the two line rings (indices 0 and 1).
 */
object LineRadiusListInitializer : () -> MutableList<Float> {
    override fun invoke(): MutableList<Float> = mutableListOf(0f, 0f)
}

/**
 * Stroke widths of the two line rings (indices 0 and 1).
 */
object LineStrokeWidthListInitializer : () -> MutableList<Float> {
    override fun invoke(): MutableList<Float> = mutableListOf(0f, 0f)
}

object LineScopeInitializer : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(Dispatchers.Default)
}

/**
 * Kind 1: the wave radii, each starting at the centre radius; kind 0: the wave alphas, opaque. One
 * entry per wave of the view's waveCount at first use.
 */
@Suppress("UNCHECKED_CAST")
class WaveListInitializer<T>(private val view: RecognitionWaveView, private val kind: Int) : () -> MutableList<T> {
    override fun invoke(): MutableList<T> = (
        if (kind == 1) MutableList(view.waveCount) { view.centerRadius.toFloat() } else MutableList(view.waveCount) { 0xFF }
    ) as MutableList<T>
}
