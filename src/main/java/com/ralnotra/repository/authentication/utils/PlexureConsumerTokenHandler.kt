package com.ralnotra.repository.authentication.utils

import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.ConsumerAccessTokenLoadingException
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.MfaToken
import com.ralnotra.repository.authentication.models.Oauth2Code
import com.ralnotra.repository.authentication.models.StoredApiTokens

/**
 * Interface for facilitating interactions with the Plexure authentication API related to consumer tokens
 */
interface PlexureConsumerTokenHandler {
    /**
     * Gets the currently stored activity/access tokens
     *
     * @throws ConsumerAccessTokenLoadingException Thrown when an unexpected error occurs while loading the access token.
     */
    @get:Throws(ConsumerAccessTokenLoadingException::class)
    val storedApiTokens: StoredApiTokens

    /**
     * Gets the currently stored MFA token
     */
    val mfaToken: MfaToken

    /**
     * Gets the currently stored legacy access token, if one exists
     */
    val storedLegacyAccessToken: LegacyAccessToken?

    /**
     * Checks if the datastore has an MFA token stored
     *
     * @return true if token exists in storage, otherwise false
     */
    fun hasMfaToken(): Boolean

    /**
     * Checks if the datastore has a consumers tokens stored
     *
     * @return true if a token exists in storage, otherwise false
     */
    fun hasTokens(): Boolean

    /**
     * Wipes all tokens from the datastore
     */
    fun clearAllTokens()

    /**
     * Refreshes the stored consumer access token with a refresh token
     *
     * The token handler must already have the refresh token mutex acquired.
     *
     * @param accessToken The stored access token containing the refresh token to be used to refresh the access token
     * @param plexureClient Plexure client type. Defaults to Plexure app client.
     * @return a new access token if the refresh mechanism was successful
     * @throws AuthTokensExpiredException If the tokens are expired or invalid and need to be re-requested
     */
    suspend fun refreshAccessToken(accessToken: AccessToken, plexureClient: String = "app"): AccessToken

    /**
     * Generate new authorization token.
     *
     * The token handler must already have the refresh token mutex acquired.
     */
    suspend fun refreshAuthorizationToken(accessToken: AccessToken): AuthorizationToken

    /**
     * Regenerate the users activity token.
     *
     * The token handler must already have the refresh token mutex acquired.
     */
    suspend fun regenerateActivityToken(accessToken: AccessToken): ActivityToken

    /**
     * Requests the creation of a new oauth2 code.
     *
     * The token handler must already have the refresh token mutex acquired.
     */
    @Throws(PlexureUnexpectedHttpStatusException::class)
    suspend fun requestOauth2Code(clientId: String, accessToken: AccessToken): Oauth2Code

    /**
     * Receive authentication token data from an external source and process it.
     *
     * Unwraps required data, stores it, and returns the unwrapped data for further use, if desired.
     */
    fun applyExternalTokenResponse(response: AuthenticationTokenResponseComponents): DecodedAuthenticationTokens
}
