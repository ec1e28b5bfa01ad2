package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Counts shakes from accelerometer events: a shake is a force above [SHAKE_THRESHOLD_GRAVITY],
 * shakes closer than [SHAKE_SLOP_MS] count once, and a pause of [SHAKE_RESET_MS] starts the count
 * again. Every shake reports the running count to the listeners.
 */
class ShakeDetector : SensorEventListener {

    interface OnShakeListener {
        fun onShake(count: Int)
    }

    private val listeners = mutableListOf<OnShakeListener>()
    private var shakeTimestamp = 0L
    private var shakeCount = 0

    fun addOnShakeListener(listener: OnShakeListener) {
        listeners.add(listener)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        val gX = event.values[0] / SensorManager.GRAVITY_EARTH
        val gY = event.values[1] / SensorManager.GRAVITY_EARTH
        val gZ = event.values[2] / SensorManager.GRAVITY_EARTH
        if (sqrt(gX * gX + gY * gY + gZ * gZ) <= SHAKE_THRESHOLD_GRAVITY) return

        val now = System.currentTimeMillis()
        if (shakeTimestamp + SHAKE_SLOP_MS > now) return
        if (shakeTimestamp + SHAKE_RESET_MS < now) shakeCount = 0
        shakeTimestamp = now
        shakeCount++
        listeners.forEach { it.onShake(shakeCount) }
    }

    companion object {
        const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        const val SHAKE_SLOP_MS = 500
        const val SHAKE_RESET_MS = 3000
    }
}
