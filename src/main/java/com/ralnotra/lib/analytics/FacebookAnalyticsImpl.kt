/*
 * Starts the Facebook SDK through the provider only when both credentials are non-blank, then
 * applies the logging flag. The other two calls pass the tracking and auto-logging switches
 * straight to the provider.
 */
package com.ralnotra.lib.analytics

import com.ralnotra.lib.analytics.providers.FacebookAnalyticsProvider

internal class FacebookAnalyticsImpl(
    private val facebookAnalyticsProvider: FacebookAnalyticsProvider
) : FacebookAnalytics {

    override fun initialize(
        loggingEnabled: Boolean,
        appName: String,
        appId: String,
        clientToken: String
    ) {
        // The SDK is only started when both credentials are present
        if (
            appId.isBlank() ||
            clientToken.isBlank()
        ) {
            // Returning here also skips setAnalyticsEnabled, so a blank appId or clientToken
            // leaves auto-logging as it was.
            return
        }

        facebookAnalyticsProvider.initialize(
            appName,
            appId,
            clientToken
        )

        setAnalyticsEnabled(loggingEnabled)
    }

    override fun setAdvertiserTracking(enabled: Boolean) {
        facebookAnalyticsProvider.setAdvertiserTracking(enabled)
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        facebookAnalyticsProvider.setAutoLogAppEventsEnabled(enabled)
    }
}
