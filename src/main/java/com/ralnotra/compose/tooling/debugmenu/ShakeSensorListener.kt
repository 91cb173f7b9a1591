package com.ralnotra.compose.tooling.debugmenu

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import com.ShakeThrottle
import kotlinx.coroutines.channels.ProducerScope
import kotlin.math.sqrt

/**
 * Listens for accelerometer events and sends a signal through the
 * provided [ProducerScope] whenever the shake threshold is breached,
 * respecting the debounce interval defined by [ShakeThrottle].
 */
internal class ShakeSensorListener(
    private val state: ShakeThrottle,
    private val producer: ProducerScope<Unit>,
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values

        // Magnitude of the acceleration in units of g
        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = z / SensorManager.GRAVITY_EARTH
        // A device at rest reads about 1 g, so only sharp motion passes 2.7 g.
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)

        // Shake threshold of 2.7 g, at most one signal every 500 ms
        if (gForce > 2.7f) {
            val now = SystemClock.elapsedRealtime()
            // elapsedRealtime is monotonic, so a shake 300 ms after a trigger is always ignored.
            if (now - state.lastTriggerTime > 500L) {
                state.lastTriggerTime = now
                // trySend never suspends the sensor callback; a signal the channel cannot take is
                // dropped.
                producer.trySend(Unit)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
