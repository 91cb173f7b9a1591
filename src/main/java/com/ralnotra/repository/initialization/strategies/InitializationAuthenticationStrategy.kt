package com.ralnotra.repository.initialization.strategies

import com.ralnotra.lib.analytics.models.PlatformTrace

/**
 * Strategy interface for authentication-related initialization operations.
 */
interface InitializationAuthenticationStrategy {

    /**
     * Returns the external user ID.
     */
    fun getExternalUserId(): String?

    /**
     * Verifies or performs device registration based on strategy.
     */
    suspend fun verifyOrDoDeviceRegistration()

    /**
     * Initializes authentication based on strategy.
     */
    suspend fun initializeAuthentication(
        initializationTrace: PlatformTrace?,
        initializationRouteTrace: PlatformTrace?
    )

    /**
     * Checks if there is a pending MFA challenge.
     */
    suspend fun hasPendingMfaChallenge(): Boolean

    /**
     * Checks if user is currently logged in.
     */
    fun isUserLoggedIn(): Boolean

}
