/*
 * Forwards Kochava calls to the provider. Initialization either starts the provider with the given
 * guid or shuts it down, so passing false calls shutdown instead of start.
 */
package com.ralnotra.lib.analytics

import com.ralnotra.lib.analytics.providers.KochavaAnalyticsProvider

internal class KochavaAnalyticsImpl(private val kochavaAnalyticsProvider: KochavaAnalyticsProvider) : KochavaAnalytics {

    override fun initialize(isEnabled: Boolean, guid: String) {
        if (isEnabled) {
            kochavaAnalyticsProvider.startWithAppGuid(guid)
        } else {
            kochavaAnalyticsProvider.shutdown()
        }
    }

    override fun logDeepLink(uri: String) {
        kochavaAnalyticsProvider.logDeepLink(uri)
    }

    override fun logEvent(event: String, keys: Map<String, String>) {
        kochavaAnalyticsProvider.sendEvent(event, keys)
    }
}
