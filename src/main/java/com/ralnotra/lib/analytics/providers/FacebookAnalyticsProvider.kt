package com.ralnotra.lib.analytics.providers

/**
 * Defines the contract for Facebook (Meta) SDK configuration.
 * This interface provides a common entry point for initializing the Facebook SDK and
 * configuring tracking settings.
 */
interface FacebookAnalyticsProvider {

    /**
     * Initializes the Facebook SDK with the specified application credentials.
     *
     * @param applicationName The display name of the application.
     * @param applicationId The unique Facebook Application ID (App ID).
     * @param clientToken The Client Token associated with the Facebook Application.
     */
    fun initialize(
        applicationName: String,
        applicationId: String,
        clientToken: String
    )

    /**
     * Enables or disables the automatic logging of app events.
     *
     * @param enabled Whether the SDK should automatically log events.
     */
    fun setAutoLogAppEventsEnabled(enabled: Boolean)

    /**
     * Configures whether the SDK should share advertising identifiers for conversion tracking
     * and advertising purposes.
     *
     * @param enabled Whether the SDK should share advertising identifiers.
     */
    fun setAdvertiserTracking(enabled: Boolean)
}
