/*
 * Passes Kochava calls straight to the Kochava provider, and sends events with every value
 * converted to text.
 */
package com.ralnotra.repository.analytics.adapters

import com.ralnotra.lib.analytics.providers.KochavaAnalyticsProvider

class KochavaAnalyticsAdapterImpl(private val kochavaAnalyticsProvider: KochavaAnalyticsProvider) : KochavaAnalyticsAdapter {
    override fun logDeepLink(uri: String) {
        kochavaAnalyticsProvider.logDeepLink(uri)
    }

    override fun logEvent(eventName: String, data: Map<String, Any?>) {
        // This uses Kotlin's nullable toString, so a null value is sent as the string "null" and
        // true is sent as "true".
        kochavaAnalyticsProvider.sendEvent(eventName, data.mapValues { it.value.toString() })
    }

    override fun setUserProperty(key: String, value: Any?) {
    }

    override fun shutdown() {
        kochavaAnalyticsProvider.shutdown()
    }

    override fun startWithAppGuid(guid: String) {
        kochavaAnalyticsProvider.startWithAppGuid(guid)
    }
}
