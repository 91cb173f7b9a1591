/*
 * Keeps consumer authentication tokens in local storage in step with responses from the Plexure
 * API and from external sources. Each incoming response is decoded by plexureTokenResponseDecoder,
 * consumer methods passing AuthType.Consumer, and the resulting tokens are written to
 * consumerTokenStorage. Reads go straight back to that storage. The four network methods call
 * authDataSource only after checking that the shared tokenRefreshMutex is already locked and that
 * the given token is a consumer token. The mutex is never locked or unlocked here; callers own
 * that.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents
import com.ralnotra.core.errors.AuthTokensExpiredException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.repository.authentication.datasources.plexure.PlexureApiDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.converters.AuthenticationAccessTokenRefreshResult
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.ConsumerAccessTokenLoadingException
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.MfaToken
import com.ralnotra.repository.authentication.models.Oauth2Code
import com.ralnotra.repository.authentication.models.StoredApiTokens

import io.github.aakira.napier.Napier

import kotlinx.coroutines.sync.Mutex

/**
 * tokenRefreshMutex is only read through isLocked in this class, which reports whether anyone
 * holds it, not whether the current coroutine does.
 */
class PlexureConsumerTokenHandlerImpl(
    private val consumerTokenStorage: PlexureConsumerStorageDataSource,
    private val authDataSource: PlexureApiDataSource,
    private val plexureTokenResponseDecoder: PlexureTokenResponseDecoder,
    private val tokenRefreshMutex: Mutex,
    private val crashlytics: Crashlytics,
): PlexureConsumerTokenHandler {

    override fun applyExternalTokenResponse(response: AuthenticationTokenResponseComponents): DecodedAuthenticationTokens {
        val decodedTokens = plexureTokenResponseDecoder.decode(response, AuthType.Consumer)
        // An MFA response stores only the MFA token and leaves any previously stored access,
        // activity, legacy or authorization tokens in place.
        return if (decodedTokens.isMfaResponse()) {
            consumerTokenStorage.putMfaToken(decodedTokens.mfaToken)

            decodedTokens
        } else {
            // A full response overwrites the access and activity tokens unconditionally, while
            // legacy and authorization tokens are written only when present.
            consumerTokenStorage.putAccessToken(decodedTokens.accessToken)
            consumerTokenStorage.putActivityToken(decodedTokens.activityToken)
            // Missing optional tokens are skipped rather than cleared, so values stored by an
            // earlier response survive.
            if (decodedTokens.hasLegacyAccessToken) {
                consumerTokenStorage.putLegacyAccessToken(decodedTokens.legacyAccessToken)
            }
            if (decodedTokens.hasAuthorizationToken) {
                consumerTokenStorage.putAuthorizationToken(decodedTokens.authorizationToken)
            }
            // Completing a full token response drops any MFA token still held from a previous MFA
            // step.
            consumerTokenStorage.removeMfaToken()

            decodedTokens
        }
    }

    override fun clearAllTokens() = consumerTokenStorage.clearAll()

    override val mfaToken: MfaToken
        get() = consumerTokenStorage.getMfaToken()

    override val storedApiTokens: StoredApiTokens
        @Throws(ConsumerAccessTokenLoadingException::class)
        get() {
            // Only a failure loading the access token is fatal; it is rethrown as
            // ConsumerAccessTokenLoadingException with the original exception as its cause.
            val accessToken = try {
                consumerTokenStorage.getAccessToken()
            } catch (e: Exception) {
                throw ConsumerAccessTokenLoadingException(
                    "Failed to load stored consumer token",
                    e
                )
            }
            // Activity and authorization tokens are optional here: a missing value or any
            // exception while reading them becomes null through runCatching, so a partially
            // populated store still yields StoredApiTokens.
            return StoredApiTokens(
                accessToken = accessToken,
                activityToken = runCatching { consumerTokenStorage.getActivityTokenOrNull() }.getOrNull(),
                authorizationToken = runCatching { consumerTokenStorage.getAuthorizationTokenOrNull() }.getOrNull(),
            )
        }

    override val storedLegacyAccessToken: LegacyAccessToken?
        get() = consumerTokenStorage.getLegacyAccessTokenOrNull()

    override fun hasMfaToken(): Boolean = consumerTokenStorage.hasMfaToken()

    override fun hasTokens(): Boolean = consumerTokenStorage.hasAccessToken()

    override suspend fun refreshAccessToken(accessToken: AccessToken, plexureClient: String): AccessToken {
        // A call without the mutex held fails with IllegalStateException, and a non-consumer token
        // fails with IllegalArgumentException, before any network request is made.
        check(tokenRefreshMutex.isLocked) { "Token refresh mutex must be locked before calling refreshAccessToken(token)" }
        require(accessToken.authType == AuthType.Consumer) { "Token provided to refreshConsumerAccessToken has auth type ${accessToken.authType} instead of Consumer" }

        Napier.i("Consumer access token will be refreshed using refresh token")

        val response = authDataSource.refreshAccessToken(accessToken, plexureClient)

        // Success decodes the response and persists the new access token before returning it;
        // Unauthorized stores nothing and throws AuthTokensExpiredException carrying the error
        // data.
        return when (response) {
            is AuthenticationAccessTokenRefreshResult.Success -> plexureTokenResponseDecoder.decode(response.data, AuthType.Consumer).also {
                consumerTokenStorage.putAccessToken(it)
            }

            is AuthenticationAccessTokenRefreshResult.Unauthorized -> throw AuthTokensExpiredException("Token refresh failed with ${response.errorData}.")
        }
    }

    override suspend fun refreshAuthorizationToken(accessToken: AccessToken): AuthorizationToken {
        check(tokenRefreshMutex.isLocked) { "Token refresh mutex must be locked before calling refreshAuthorizationToken(accessToken)" }
        require(accessToken.authType == AuthType.Consumer) { "Token provided to refreshAuthorizationToken has auth type ${accessToken.authType} instead of Consumer" }

        val response = authDataSource.refreshAuthorizationToken(accessToken)
        // The decoded authorization token is saved before it is returned, so a following
        // storedApiTokens read includes it.
        val authorizationToken = plexureTokenResponseDecoder.decode(response, AuthType.Consumer)
            .also { consumerTokenStorage.putAuthorizationToken(it) }

        return authorizationToken
    }

    override suspend fun regenerateActivityToken(accessToken: AccessToken): ActivityToken {
        check(tokenRefreshMutex.isLocked) { "Token refresh mutex must be locked before calling regenerateActivityToken(token)" }
        require(accessToken.authType == AuthType.Consumer) { "Token provided to regenerateActivityToken has auth type ${accessToken.authType} instead of Consumer" }

        val response = authDataSource.regenerateActivityToken(accessToken)
        // The regenerated activity token replaces the stored one before it is returned.
        val activityToken = plexureTokenResponseDecoder.decode(response, AuthType.Consumer)
            .also { consumerTokenStorage.putActivityToken(it) }

        return activityToken
    }

    @Throws(PlexureUnexpectedHttpStatusException::class)
    override suspend fun requestOauth2Code(clientId: String, accessToken: AccessToken): Oauth2Code {
        check(tokenRefreshMutex.isLocked) { "Token refresh mutex must be locked before calling requestOauth2Code(clientId, token)" }
        require(accessToken.authType == AuthType.Consumer) { "Token provided to regenerateOauth2Code has auth type ${accessToken.authType} instead of Consumer" }

        val response = authDataSource.requestOauth2Code(clientId, accessToken)
        // This decode call takes no AuthType, and the resulting oauth2 code is returned without
        // being written to storage, unlike the tokens produced by the other network methods.
        val oauth2Code = plexureTokenResponseDecoder.decode(response)

        return oauth2Code
    }
}
