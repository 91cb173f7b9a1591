package com.ralnotra.repository.initialization.strategies

/**
 * Strategy interface for account-related initialization operations.
 *
 * Behaviour differs based on the isGalsaVikEnabled() feature flag:
 *
 * When TRUE (GMA One mode):
 * - Most account operations are skipped
 * - External user ID comes from the authentication repository
 *
 * When FALSE (legacy mode):
 * - Account repository (Plexure) operations are performed
 */
interface InitializationAccountStrategy {

    /**
     * Fetches account details.
     *
     * This is a suspend function that must be called from a coroutine scope.
     */
    suspend fun fetchAccountDetails()

    /**
     * Fetches and validates TAG values.
     * This includes:
     * - Fetching TAG values
     * - Finding and updating stale permission tags
     * - Ensuring account has correct merchant ID
     *
     * GMA One mode:
     * - Skipped when isGalsaVikEnabled() is true
     *
     * Legacy mode:
     * - Called as usual
     */
    suspend fun fetchAndValidateTagValues()

    /**
     * Gets the external user ID.
     *
     * GMA One mode:
     * - Returns the external user ID from the authentication repository
     *
     * Legacy mode:
     * - Returns the Plexure external user ID from the account repository
     *
     * @return External user ID string, or null if not available
     */
    suspend fun getExternalUserId(): String?

    /**
     * Checks if user has accepted all required consents.
     *
     * GMA One mode:
     * - Returns true immediately
     *
     * Legacy mode:
     * - Checks whether the latest consent has been accepted
     *
     * @return true if user has accepted consents or consent check should be skipped
     */
    fun hasAcceptedConsents(): Boolean

    /**
     * Initializes account configuration.
     * This includes:
     * - Initializing consent state based on Google Advertisement ID status
     * - Enabling analytics based on the market's analytics consent
     *
     * GMA One mode:
     * - Skipped when isGalsaVikEnabled() is true
     *
     * Legacy mode:
     * - Called as usual
     *
     * @param isGoogleAdvertIdConfigured Whether Google Advertisement ID is configured
     */
    suspend fun initialize(isGoogleAdvertIdConfigured: Boolean)

    /**
     * Sets analytics consent settings based on market configuration.
     * If market consent values are available, uses those.
     * Otherwise falls back to default consent values.
     *
     * GMA One mode:
     * - Skipped when isGalsaVikEnabled() is true
     *
     * Legacy mode:
     * - Called as usual
     */
    suspend fun setAnalyticsConsents()

    /**
     * Updates push notification tokens; failures are logged.
     *
     * GMA One mode:
     * - Skipped when isGalsaVikEnabled() is true
     *
     * Legacy mode:
     * - Called as usual
     */
    suspend fun updatePushTokens(forceUpdate: Boolean)
}
