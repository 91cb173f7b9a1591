/*
 * Declares the authentication contract. Suspending getters return an OAuth2 code, the access,
 * activity and authorization token bundles, DS tokens, an MFA token and a JWT. Blocking calls
 * check login state, device registration and any pending MFA challenge. Most token getters take a
 * forceRefresh flag and return a nullable result, while the DS getters and initialize declare
 * exceptions instead.
 */
package com.ralnotra.repository.authentication

import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents
import com.ralnotra.core.errors.AuthenticationException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.ConsumerAccessTokenLoadingException
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.MfaChallenge
import com.ralnotra.repository.authentication.models.MfaToken
import com.ralnotra.repository.authentication.models.Oauth2Code
import kotlinx.coroutines.flow.StateFlow

interface AuthenticationRepository {

    @Throws(PlexureUnexpectedHttpStatusException::class)
    suspend fun getValidOauth2Code(clientId: String, forceRefresh: Boolean = false): Oauth2Code?

    suspend fun getValidAccessTokenBundle(forceRefresh: Boolean = false, plexureClient: String = "app"): AccessToken?

    suspend fun getValidActivityTokenBundle(forceRefresh: Boolean = false): ActivityToken?

    suspend fun getValidAuthorizationTokenBundle(forceRefresh: Boolean = false): AuthorizationToken?

    suspend fun logoutUser()

    fun isUserLoggedIn(): Boolean

    /**
     * A StateFlow always holds a value, so a new collector gets the current login state at once
     * and then each distinct change.
     */
    fun isUserLoggedInStateFlow(): StateFlow<Boolean>

    fun deviceRegistrationRequired(): Boolean

    fun getLegacyAccessToken(): LegacyAccessToken?

    fun setHasPendingLoginMfa(username: String)

    fun setHasPendingChangeMarketMfa()

    fun hasPendingMfaChallenge(): Boolean

    fun getPendingMfaChallenge(): MfaChallenge

    fun clearPendingMfaChallenge()

    suspend fun getMfaToken(): MfaToken?

    @Throws(AuthenticationException::class)
    suspend fun getDsAccessToken(forceRefresh: Boolean): Token

    /**
     * Unlike the other token getters, both DS getters return a non-null Token and give
     * forceRefresh no default value.
     */
    @Throws(AuthenticationException::class)
    suspend fun getDsAnonymousToken(forceRefresh: Boolean): Token

    suspend fun logoutDsUser()

    suspend fun getValidAuthJwtToken(): String?

    @Throws(ConsumerAccessTokenLoadingException::class)
    suspend fun initialize()

    suspend fun registerDevice()

    suspend fun applyTokensWithUnknownAuthType(response: AuthenticationTokenResponseComponents)

    suspend fun applyConsumerTokens(response: AuthenticationTokenResponseComponents)
}
