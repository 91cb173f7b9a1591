/*
 * Adds Kochava startup with an app GUID, deep link logging and shutdown.
 */
package com.ralnotra.repository.analytics.adapters

interface KochavaAnalyticsAdapter : AnalyticsAdapter {
    fun startWithAppGuid(guid: String)
    fun logDeepLink(uri: String)
    fun shutdown()
}
