/*
 * Registers a shadow accelerometer and magnetometer before starting CompassActivity, so the screen
 * finds both sensors. It checks the direction text and tab colours against lunar-java for today.
 * It then feeds fixed sensor readings and checks the dial's rotation, and finally checks that back
 * closes the screen.
 */
package com.ralberex.calendar.ui.details

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.nlf.calendar.Solar
import com.ralberex.luckcalendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {

    @Test
    fun dialFollowsHeadingAndTabsShowTheGodsDirection() {
        // The sensors are added before the activity is built so it can find them when it starts.
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        sensors.addSensor(accelerometer)
        sensors.addSensor(magnetometer)
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val b = activity.binding
        val today = Solar.fromCalendar(Calendar.getInstance()).lunar
        // The 财神 tab is selected when the screen opens.
        assertEquals("财神方位：${today.dayPositionCaiDesc}", b.tvPosition.text.toString())

        b.tvYin.performClick()
        assertEquals("阴贵神方位：${today.dayPositionYinGuiDesc}", b.tvPosition.text.toString())
        // The selected tab turns white and the other tab keeps the colour color_A56B22.
        assertEquals(activity.getColor(R.color.white), b.tvYin.currentTextColor)
        assertEquals(activity.getColor(R.color.color_A56B22), b.tvCai.currentTextColor)

        // lying flat with magnetic north along the device's right edge: the top points west (270°)
        repeat(20) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(30f, 0f, -40f)).build())
        }
        assertEquals(-270f, b.ivCompass.rotation, 0.5f)

        b.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
