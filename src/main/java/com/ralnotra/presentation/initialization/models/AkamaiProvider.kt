/*
 * This is the contract that AkamaiSensorDataProviderImpl delegates to, for initializing with a
 * base URL and for reading sensor data.
 */
package com.ralnotra.presentation.initialization.models

interface AkamaiProvider {

    fun initialize(baseUrl: String)

    fun getSensorData(): String
}
