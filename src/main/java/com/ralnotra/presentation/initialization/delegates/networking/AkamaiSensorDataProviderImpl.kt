/*
 * Adapts an AkamaiProvider to the networking library's AkamaiSensorDataProvider interface:
 * initialize is forwarded as is, and the sensor data is read again from the provider on every
 * access.
 */
package com.ralnotra.presentation.initialization.delegates.networking

import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.presentation.initialization.models.AkamaiProvider

internal class AkamaiSensorDataProviderImpl(private val akamaiProvider: AkamaiProvider) : AkamaiSensorDataProvider {
    override fun initialize(baseUrl: String) {
        akamaiProvider.initialize(baseUrl)
    }

    override val sensorData: String
        get() = akamaiProvider.getSensorData()
}
