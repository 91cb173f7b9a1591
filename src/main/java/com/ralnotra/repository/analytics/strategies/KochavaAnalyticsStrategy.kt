/*
 * Adds deep-link logging, start with an app GUID, and shutdown to KochavaAnalytics.
 */
package com.ralnotra.repository.analytics.strategies

import com.ralnotra.repository.analytics.generated.KochavaAnalytics

interface KochavaAnalyticsStrategy : KochavaAnalytics {

    fun logDeepLink(uri: String)

    fun shutdown()

    fun startWithAppGuid(guid: String)

}
