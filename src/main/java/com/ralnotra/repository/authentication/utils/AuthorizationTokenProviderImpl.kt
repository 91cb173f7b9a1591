/*
 * Implements the networking layer's token provider by handing token work to an authentication
 * repository and the backend choice to remote config. The token getters pass straight through.
 * refreshIfPossibleOrInvalidate reacts to server token-error codes by logging out and refreshing,
 * and it logs any failure and then rethrows it.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.market.models.BackendProvider
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.lib.networking.models.TokenError
import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.datasources.RemoteConfigDataSource
import io.github.aakira.napier.Napier

/**
 * The repository is held as Lazy, so it is only resolved when a token method first reads value.
 */
class AuthorizationTokenProviderImpl(
    val authenticationRepository: Lazy<C3AuthenticationRepository>,
    val crashlytics: Crashlytics,
    val remoteConfigDataSource: RemoteConfigDataSource
) : AuthorizationTokenProvider {
    override val backendProvider: BackendProvider
        get() = remoteConfigDataSource.backendProvider

    /**
     * Returns the signed-in access token, or the anonymous token only when that call returns null;
     * forceRefresh is passed to both calls.
     */
    override suspend fun getDsAuthorizationToken(forceRefresh: Boolean): Token? =
        authenticationRepository.value.getDsAccessToken(forceRefresh)
            ?: authenticationRepository.value.getDsAnonymousToken(forceRefresh)

    override suspend fun getPlexureAccessToken(): Token? =
        authenticationRepository.value.getPlexureAccessToken()

    override suspend fun getPlexureActivityToken(): Token? =
        authenticationRepository.value.getPlexureActivityToken()

    /**
     * Example: errors [4059 for tokenA, 4058 for tokenB] log out, force-fetch a token, then call
     * refreshTokens([tokenB]). refreshTokens runs even when no 4058 entry exists, and then gets an
     * empty list.
     */
    override suspend fun refreshIfPossibleOrInvalidate(
        encodedPath: String,
        listOfExpiredTokens: List<TokenError>
    ) {
        try {
            // Error code 4059 logs the user out and fetches a fresh token; 4058 tokens are refreshed
            if (listOfExpiredTokens.any { it.code == "4059" }) {
                authenticationRepository.value.logoutUser()
                getDsAuthorizationToken(true)
            }

            authenticationRepository.value.refreshTokens(
                listOfExpiredTokens
                    .filter { it.code == "4058" }
                    .map { it.token }
            )
        } catch (e: Throwable) {
            Napier.w("Failed to get token for path: $encodedPath because of ${e.message}", e)
            crashlytics.logException(KmmException("Failed to get token for path $encodedPath", e))
            // The failure, coroutine cancellation included, still reaches the caller after being
            // logged.
            throw e
        }
    }
}
