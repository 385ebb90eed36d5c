/*
 * Shapes animation progress as half a sine wave, giving a pulse.
 */
package anim

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.sin

/**
 * 呼吸动画插值器：每个周期从 0 到 1 再回到 0。
 */
class PulseInterpolator : Interpolator {
    /**
     * Input 0.5 gives sin(π/2) = 1; inputs 0 and 1 give sin 0 and sin π, both 0.
     */
    override fun getInterpolation(input: Float): Float = sin(PI * input).toFloat()
}
