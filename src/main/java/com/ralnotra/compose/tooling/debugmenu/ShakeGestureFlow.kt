/*
 * Turns accelerometer readings into a cold Flow of shake signals: each collection registers its
 * own ShakeSensorListener, which sends Unit into this channel.
 */
package com.ralnotra.compose.tooling.debugmenu

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.ShakeThrottle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Exposes a Flow of value Unit that fires whenever the device is shaken.
 */
fun Context.shakeGestureFlow(): Flow<Unit> = callbackFlow {
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val listener = ShakeSensorListener(ShakeThrottle(), this)
    sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI)
    // Suspends until collection ends, then unregisters the listener so sensor callbacks stop.
    awaitClose { sensorManager.unregisterListener(listener) }
}
