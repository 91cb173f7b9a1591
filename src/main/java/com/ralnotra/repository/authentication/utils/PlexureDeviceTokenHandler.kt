package com.ralnotra.repository.authentication.utils

import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.StoredApiTokens

/**
 * Interface for facilitating interactions with the Plexure authentication API related to device tokens
 */
interface PlexureDeviceTokenHandler {
    /**
     * Gets the currently stored activity/access tokens
     */
    val storedApiTokens: StoredApiTokens

    /**
     * Gets the currently stored legacy access token, if one exists
     */
    val storedLegacyAccessToken: LegacyAccessToken?

    /**
     * Checks if the datastore has an device token stored
     *
     * @return true if token exists in storage, otherwise false
     */
    fun hasTokens(): Boolean

    /**
     * Refreshes the stored device access token with a refresh token
     *
     * The token handler must already have the refresh token mutex acquired.
     *
     * @param accessToken The stored access token containing the refresh token to be used to refresh the access token
     * @param plexureClient Plexure client type. Defaults to Plexure app client.
     * @return the result of the refresh attempt
     */
    suspend fun refreshAccessToken(accessToken: AccessToken, plexureClient: String = "app"): DeviceTokenRefreshResult

    /**
     * Regenerate the users activity token.
     *
     * The token handler must already have the refresh token mutex acquired.
     */
    suspend fun regenerateActivityToken(accessToken: AccessToken): ActivityToken

    /**
     * Generate new access and activity tokens.
     */
    suspend fun registerDevice(): DecodedAuthenticationTokens

    /**
     * Receive authentication token data from an external source and process it.
     *
     * Unwraps required data, stores it, and returns the unwrapped data for further use, if desired.
     */
    fun applyExternalTokenResponse(response: AuthenticationTokenResponseComponents): DecodedAuthenticationTokens
}
