/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and pushes it to
 * a listener. Each event updates a smoothed copy of one sensor's vector, then both vectors feed a
 * rotation matrix and the matrix yields the azimuth. The sensor manager and both sensors are
 * exposed; getDefaultSensor gives null when a device lacks one.
 */
package com.ralberex.calendar.widget.view

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

open class Compass(context: Context) : SensorEventListener {

    /**
     * Smoothed vectors, shared across events and updated under the object lock.
     */
    val gravity = FloatArray(3)
    val geomagnetic = FloatArray(3)
    val rotationMatrix = FloatArray(9)
    val inclinationMatrix = FloatArray(9)
    var listener: OrientationListener? = null

    val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val magnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    /**
     * Always zero, so the heading is relative to magnetic north.
     */
    private val declination: Float = 0f //磁偏角

    final override fun onSensorChanged(event: SensorEvent) = synchronized(this) {
        // Each reading moves the stored value 3% toward the sample: old 0, sample 9.8 gives 0.97·0
        // + 0.03·9.8 = 0.294.
        val alpha = 0.97f // Low-pass filter constant

        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0]
            gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1]
            gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2]
        }

        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0]
            geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1]
            geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2]
        }

        // Returns false when no matrix can be built, and then no heading is reported for this
        // event.
        if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientation)

            // Maps the −180..180 radian-derived angle into 0..360: −90° becomes (−90 + 0 + 360) %
            // 360 = 270.
            val azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + declination + 360) % 360
            listener?.onOrientationChanged(azimuth)
        }
    }

    final override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    fun interface OrientationListener {
        fun onOrientationChanged(degree: Float)
    }
}
