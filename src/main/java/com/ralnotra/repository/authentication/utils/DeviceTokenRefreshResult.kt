/*
 * The two outcomes of a device token refresh: a single new access token, or a full decoded token
 * set from registration.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.repository.authentication.models.AccessToken

sealed interface DeviceTokenRefreshResult {
    data class TokenRefresh(val accessToken: AccessToken) : DeviceTokenRefreshResult
    data class DeviceRegistration(val tokens: DecodedAuthenticationTokens) : DeviceTokenRefreshResult
}
