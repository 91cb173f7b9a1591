/*
 * Declares the Kochava calls: start by app GUID, log deep links, send named events, shut down.
 */
package com.ralnotra.lib.analytics.providers

interface KochavaAnalyticsProvider {
    fun startWithAppGuid(guid: String)
    fun logDeepLink(uri: String)
    fun sendEvent(name: String, keys: Map<String, String>)

    fun shutdown()
}
