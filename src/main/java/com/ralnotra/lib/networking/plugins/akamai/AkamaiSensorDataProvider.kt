/*
 * Source of the sensor string the plugin reads per request; initialize takes a base URL.
 */
package com.ralnotra.lib.networking.plugins.akamai

interface AkamaiSensorDataProvider {
    val sensorData: String
    fun initialize(baseUrl: String)
}
