/*
 * Turns the compass image to a new heading and places five small direction labels around it. It
 * animates from the stored azimuth to the new rotation, stores that rotation for the next run,
 * then spreads labels sharing a direction on a circle of half the image width.
 */
package app.listeners

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatTextView
import com.ralberex.calendar.ui.details.CompassActivity
import java.util.Date
import kotlin.math.cos
import kotlin.math.sin
import lunar.LunarCalendar

class CompassRotateRunnable(
    val compass: CompassActivity,
    val rotation: Float
) : Runnable {
    override fun run() {
        // The old azimuth must be read here, before the next line overwrites it; both angles are
        // negated and the image turns about its centre.
        val rotateAnimation = RotateAnimation(-compass.azimuth, -rotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        compass.azimuth = rotation
        rotateAnimation.duration = 500
        rotateAnimation.repeatCount = 0
        // Keeps the final angle once the 500 ms animation ends.
        rotateAnimation.fillAfter = true
        compass.binding.ivCompass.startAnimation(rotateAnimation)

        // Uses the current date when the view model has no result yet.
        val lunar = compass.reportViewModel.resultLiveData.value ?: LunarCalendar(Date())

        val miniOriginals = mutableListOf<AppCompatTextView>()
        val miniDirections = mutableListOf<String>()

        miniOriginals.add(compass.binding.tvCaiMini)
        miniOriginals.add(compass.binding.tvXiMini)
        miniOriginals.add(compass.binding.tvFuMini)
        miniOriginals.add(compass.binding.tvYangMini)
        miniOriginals.add(compass.binding.tvYinMini)
        miniDirections.add(lunar.dayPositionCaiDesc)
        miniDirections.add(lunar.dayPositionXiDesc)
        miniDirections.add(lunar.dayPositionFuDesc)
        miniDirections.add(lunar.dayPositionYangGuiDesc)
        miniDirections.add(lunar.dayPositionYinGuiDesc)

        // Pairs labels with descriptions by index and groups them by description, so labels
        // pointing the same way share one base angle.
        val group = miniOriginals.mapIndexed { idx, value ->
            miniDirections[idx] to value
        }.groupBy {
            it.first
        }

        group.forEach { data ->
            val halfWidth = compass.binding.ivCompass.width / 2
            val direction = when (data.key) {
                "正北" -> 180
                "正南" -> 0
                "正东" -> 90
                "正西" -> -90
                "西南" -> -45
                "西北" -> -135
                "东南" -> 45
                "东北" -> 135
                else -> 180
            }
            data.value.forEach { pair ->
                val floor: Int = if (data.value.indexOf(pair) > 0) {
                    // Indexes 0 to 4 give steps 0, 1, 1, 2, 2.
                    1 + kotlin.math.floor(((data.value.indexOf(pair) - 1) / 2).toDouble()).toInt()
                } else {
                    0
                }
                // Views sharing a direction are spread alternately to either side by 8 degrees per step
                val angle = (Math.pow(-1.0, data.value.indexOf(pair).toDouble()) * (8 * floor) + (direction + rotation)) / 180.0 * Math.PI
                // Example: base 90, rotation 0, index 1 and halfWidth 200 give 82 degrees, with x
                // 198.05 and y 27.8 truncated to 198 and 27; positive y moves the label down.
                val x = halfWidth * sin(angle)
                val y = halfWidth * cos(angle)
                @Suppress("ComplexCondition")
                if (
                    (pair.second.translationX - x.toInt().toFloat() >= 0 ||
                    pair.second.translationX - x.toInt().toFloat() <= 0) &&
                    (pair.second.translationY - y.toInt()
                        .toFloat() >= 0 ||
                    pair.second.translationY - y.toInt()
                        .toFloat() <= 0)
                ) {
                    pair.second.translationX = x.toInt().toFloat()
                    pair.second.translationY = y.toInt().toFloat()
                }
            }
        }
    }
}
