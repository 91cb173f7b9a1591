/*
 * Configures and starts the Facebook SDK, and toggles its automatic app-event logging once it has
 * started.
 */
package com.ralnotra.mobileapp.providers.analytics

import android.content.Context
import com.facebook.FacebookSdk
import com.ralnotra.lib.analytics.providers.FacebookAnalyticsProvider

class FacebookAnalyticsProviderImpl(val context: Context) : FacebookAnalyticsProvider {
    override fun initialize(applicationName: String, applicationId: String, clientToken: String) {
        // Name, ID and client token are set before sdkInitialize so the SDK starts with them.
        FacebookSdk.setApplicationName(applicationName)
        FacebookSdk.setApplicationId(applicationId)
        FacebookSdk.setClientToken(clientToken)
        FacebookSdk.sdkInitialize(context) { }
    }

    override fun setAdvertiserTracking(enabled: Boolean) {
    }

    override fun setAutoLogAppEventsEnabled(enabled: Boolean) {
        // Before initialization the call is dropped, not queued.
        if (FacebookSdk.isInitialized()) {
            FacebookSdk.setAutoLogAppEventsEnabled(enabled)
        }
    }
}
