/*
 * Starts the sensor data provider with a base URL that is read from the supplied function each
 * time initialize runs.
 */
package com.ralnotra.repository.initialization.datasources

import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider

class AkamaiDataSourceImpl(
    private val akamaiSensorDataProvider: AkamaiSensorDataProvider,
    private val baseUrl: () -> String,
) : AkamaiDataSource {

    override fun initialize() {
        akamaiSensorDataProvider.initialize(baseUrl.invoke())
    }
}
