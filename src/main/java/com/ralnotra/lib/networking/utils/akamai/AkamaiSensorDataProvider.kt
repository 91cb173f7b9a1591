package com.ralnotra.lib.networking.utils.akamai

/**
 * Provides per request sensor data and
 * initialization given a base URL
 */
interface AkamaiSensorDataProvider {
    /**
     * Akamai sensor data string to be added to requests
     */
    val sensorData: String

    /**
     * Initialize the Akamai sensor data provider instance with a base URL
     */
    fun initialize(baseUrl: String)
}
