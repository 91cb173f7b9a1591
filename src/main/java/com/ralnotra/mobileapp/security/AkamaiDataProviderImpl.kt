/*
 * Connects the AkamaiProvider interface to the static CYFMonitor calls: it starts the SDK with the
 * application and a base URL, and it returns the SDK's sensor data string.
 */
package com.ralnotra.mobileapp.security

import android.app.Application
import com.akamai.botman.CYFMonitor
import com.ralnotra.presentation.initialization.models.AkamaiProvider

class AkamaiDataProviderImpl(
    val application: Application
) : AkamaiProvider {

    override fun getSensorData(): String = CYFMonitor.getSensorData()

    override fun initialize(baseUrl: String) {
        CYFMonitor.initializeSDK(application, baseUrl)
        CYFMonitor.setLogLevel(15)
    }
}
