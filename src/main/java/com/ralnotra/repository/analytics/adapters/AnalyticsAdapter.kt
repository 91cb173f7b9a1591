/*
 * Defines the event and user property calls that every analytics adapter supports.
 */
package com.ralnotra.repository.analytics.adapters

interface AnalyticsAdapter {
    fun logEvent(eventName: String, data: Map<String, Any?>)
    fun setUserProperty(key: String, value: Any?)
}
