/*
 * Chooses, on every call, between the C3 authentication repository and the legacy
 * AuthenticationRepository by reading isGalsaVikEnabled from remote config, so a flag change
 * applies from the next call. initializeAuthentication runs the legacy initialize step first. It
 * then reads the logged-in state through isUserLoggedIn and pushes that one value to crash
 * reporting, analytics, performance data and the two optional traces.
 */
package com.ralnotra.repository.initialization.strategies

import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.PerformanceTraces
import com.ralnotra.lib.analytics.models.PlatformTrace
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.models.ConsumerAccessTokenLoadingException
import com.ralnotra.repository.initialization.datasources.AnalyticsDataSource
import com.ralnotra.repository.initialization.datasources.PerformanceDataSource
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource
import io.github.aakira.napier.Napier

internal class InitializationAuthenticationStrategyImpl(
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val c3AuthenticationRepository: C3AuthenticationRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val crashlytics: Crashlytics,
    private val analyticsDataSource: AnalyticsDataSource,
    private val performanceDataSource: PerformanceDataSource
) : InitializationAuthenticationStrategy {

    /**
     * Returns null whenever the flag is off, because the legacy repository is never asked for an
     * external id.
     */
    override fun getExternalUserId(): String? =
        when (remoteConfigDataSource.isGalsaVikEnabled) {
            true -> c3AuthenticationRepository.externalUserId
            false -> null
        }

    override suspend fun hasPendingMfaChallenge(): Boolean =
        when (remoteConfigDataSource.isGalsaVikEnabled) {
            true -> c3AuthenticationRepository.hasPendingMfaChallenge()
            false -> authenticationRepository.hasPendingMfaChallenge()
        }

    override suspend fun initializeAuthentication(
        initializationTrace: PlatformTrace?,
        initializationRouteTrace: PlatformTrace?
    ) {
        // If legacy initialize fails with any exception other than a token-loading failure, the
        // error is logged and swallowed, so the logged-in state below is still read and reported.
        try {
            // Only the legacy repository needs initializing, and only when GMA One is disabled
            if (!remoteConfigDataSource.isGalsaVikEnabled)
                authenticationRepository.initialize()
        } catch (be: ConsumerAccessTokenLoadingException) {
            TODO("We failed to load the consumer tokens. We need to alert the user somehow.")
        } catch (e: Exception) {
            Napier.e("Failed to initializer the AuthenticationRepository", e)
        }
        // Read once, after the initialize attempt, and reused for all five reporting calls below
        // so they all receive the same value.
        val isLoggedIn = isUserLoggedIn()

        crashlytics.addLoggedInState(isLoggedIn)
        analyticsDataSource.setLoginRegistrationStatus(isLoggedIn)
        performanceDataSource.setLoginStatus(isLoggedIn)
        // Either trace may be null, and then its attribute is skipped.
        initializationTrace?.putAttribute(PerformanceTraces.Attributes.LOGGED_IN.value, isLoggedIn)
        initializationRouteTrace?.putAttribute(PerformanceTraces.Attributes.LOGGED_IN.value, isLoggedIn)
    }

    override fun isUserLoggedIn(): Boolean =
        when (remoteConfigDataSource.isGalsaVikEnabled) {
            true -> c3AuthenticationRepository.isUserLoggedIn()
            false -> authenticationRepository.isUserLoggedIn()
        }

    /**
     * Registers the device only when the repository picked by the flag says registration is
     * required; the other repository is not consulted.
     */
    override suspend fun verifyOrDoDeviceRegistration() {
        when (remoteConfigDataSource.isGalsaVikEnabled) {
            true -> {
                if (c3AuthenticationRepository.deviceRegistrationRequired())
                    c3AuthenticationRepository.registerDevice()
            }
            false -> {
                if (authenticationRepository.deviceRegistrationRequired())
                    authenticationRepository.registerDevice()
            }
        }
    }
}
