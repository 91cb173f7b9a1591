package com.ralnotra.lib.analytics

/**
 * Facebook analytics tool interface
 */
interface FacebookAnalytics {

    /**
     * Initializes the Facebook SDK with client tokens and app-specific configuration details.
     *
     * @param loggingEnabled `true` to enable advanced logging for debugging; `false` to disable it.
     * @param appName The human-readable name of the app, typically displayed to users.
     * @param appId The unique Facebook Application ID.
     * @param clientToken The client token associated with your Facebook app.
     */
    fun initialize(loggingEnabled: Boolean, appName: String, appId: String, clientToken: String)

    /**
     * Enables or disables advertiser tracking.
     *
     * @param enabled `true` enables advertiser tracking, `false` disables it.
     */
    fun setAdvertiserTracking(enabled: Boolean)

    /**
     * Enables or disables Facebook Analytics data collection.
     *
     * @param enabled `true` to enable analytics tracking, `false` to disable it.
     */
    fun setAnalyticsEnabled(enabled: Boolean)
}
