package com.ralnotra.repository.initialization.datasources

/**
 * Datasource for akamai operations
 */
interface AkamaiDataSource {
    /**
     * Starts Akamai sensor data collection against the app's base URL.
     */
    fun initialize()
}
