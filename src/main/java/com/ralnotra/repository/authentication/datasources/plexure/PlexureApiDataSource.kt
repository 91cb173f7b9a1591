/*
 * Declares the suspending Plexure network calls. Device registration needs only a request body,
 * while every other call takes the current AccessToken and returns its own response or result
 * type.
 */
package com.ralnotra.repository.authentication.datasources.plexure

import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.repository.authentication.datasources.plexure.converters.AuthenticationAccessTokenRefreshResult
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureActivityTokenRegenerationResponse
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureAuthenticationTokenResponse
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureAuthorizationTokenResponse
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureDeviceRegistrationRequestBody
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureOauth2CodeResponse
import com.ralnotra.repository.authentication.models.AccessToken

/**
 * Interface defining the endpoints on the plexure api.
 */
interface PlexureApiDataSource {
    suspend fun registerDevice(
        body: PlexureDeviceRegistrationRequestBody,
    ): PlexureAuthenticationTokenResponse

    /**
     * The annotation declares PlexureUnexpectedHttpStatusException so Java callers see it as a
     * checked exception; Kotlin callers are not forced to catch it.
     */
    @Throws(PlexureUnexpectedHttpStatusException::class)
    suspend fun requestOauth2Code(
        clientId: String,
        accessToken: AccessToken
    ): PlexureOauth2CodeResponse

    /**
     * Callers that omit plexureClient send "app", and an override cannot change that default
     * because Kotlin takes defaults from this declaration.
     */
    suspend fun refreshAccessToken(
        accessToken: AccessToken,
        plexureClient: String = "app"
    ): AuthenticationAccessTokenRefreshResult

    suspend fun refreshAuthorizationToken(accessToken: AccessToken): PlexureAuthorizationTokenResponse
    suspend fun regenerateActivityToken(accessToken: AccessToken): PlexureActivityTokenRegenerationResponse
}
