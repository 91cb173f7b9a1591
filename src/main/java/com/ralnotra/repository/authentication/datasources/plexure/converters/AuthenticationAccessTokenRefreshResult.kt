/*
 * Models the two expected outcomes of an access token refresh call, each wrapping its decoded
 * response body.
 */
package com.ralnotra.repository.authentication.datasources.plexure.converters

import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureAccessTokenRefreshResponse
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureTokenRefreshErrorResponse

/**
 * Other HTTP statuses never become a value here, because the converter throws for them instead.
 */
sealed interface AuthenticationAccessTokenRefreshResult {
    data class Success(val data: PlexureAccessTokenRefreshResponse) : AuthenticationAccessTokenRefreshResult
    data class Unauthorized(val errorData: PlexureTokenRefreshErrorResponse) : AuthenticationAccessTokenRefreshResult
}
