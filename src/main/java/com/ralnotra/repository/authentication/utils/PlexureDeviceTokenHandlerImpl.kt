package com.ralnotra.repository.authentication.utils

import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.repository.authentication.datasources.DeviceIdDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureApiDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.converters.AuthenticationAccessTokenRefreshResult
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.authentication.models.DeviceAccessTokenLoadingException
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.StoredApiTokens

import io.github.aakira.napier.Napier

import kotlinx.coroutines.sync.Mutex

class PlexureDeviceTokenHandlerImpl(
    val tokenRefreshMutex: Mutex,
    val deviceTokenStorage: PlexureDeviceStorageDataSource,
    val deviceIdDataSource: DeviceIdDataSource,
    val authDataSource: PlexureApiDataSource,
    val plexureTokenResponseDecoder: PlexureTokenResponseDecoder,
    val tokenValidator: TokenBundleValidator,
    val crashlytics: Crashlytics
) : PlexureDeviceTokenHandler {

    override fun applyExternalTokenResponse(
        response: AuthenticationTokenResponseComponents
    ): DecodedAuthenticationTokens {
        val tokens = plexureTokenResponseDecoder.decode(response, AuthType.Device)
        deviceTokenStorage.putAccessToken(tokens.accessToken)
        deviceTokenStorage.putActivityToken(tokens.activityToken)

        if (tokens.hasLegacyAccessToken) {
            deviceTokenStorage.putLegacyAccessToken(tokens.legacyAccessToken)
        }

        return tokens
    }

    override val storedApiTokens: StoredApiTokens get() {
        val access = try {
            deviceTokenStorage.getAccessToken()
        } catch (exception: Exception) {
            throw DeviceAccessTokenLoadingException(
                "Failed to load stored device tokens",
                exception
            )
        }
        val activity = runCatching { deviceTokenStorage.getActivityTokenOrNull() }.getOrNull()
        return StoredApiTokens(access, activity, null)
    }

    override val storedLegacyAccessToken: LegacyAccessToken? get() =
        deviceTokenStorage.getLegacyAccessTokenOrNull()

    override fun hasTokens(): Boolean = deviceTokenStorage.hasAccessToken()

    /**
     * We try to get a valid device access token in the following ways:
     *
     * 1. Refresh the token using its refresh token, if that is valid
     * 2. Otherwise, or if the refresh is unauthorized, perform a new device registration
     *
     * @param accessToken The current device [AccessToken]
     * @return A [DeviceTokenRefreshResult] variant based on whether the token was refreshed or re-registered
     */
    override suspend fun refreshAccessToken(accessToken: AccessToken, plexureClient: String): DeviceTokenRefreshResult {
        // Ensures that a lock is held on the Mutex to prevent multiple concurrent refreshes
        check(tokenRefreshMutex.isLocked) {
            "Token refresh mutex must be locked before calling refreshAccessToken(token)"
        }
        // Ensure that the accessToken is a Device type token
        require(accessToken.authType == AuthType.Device) {
            "Token provided to refreshDeviceAccessToken has auth type ${accessToken.authType} instead of Device"
        }

        // Attempt to refresh the token using the refresh token, if any
        if (tokenValidator.isRefreshTokenValid(accessToken)) {
            Napier.i("Device access token will be refreshed using refresh token")
            when (val result = authDataSource.refreshAccessToken(accessToken, plexureClient)) {
                is AuthenticationAccessTokenRefreshResult.Success -> {
                    val refreshedAccessToken = plexureTokenResponseDecoder.decode(result.data, AuthType.Device)
                    deviceTokenStorage.putAccessToken(refreshedAccessToken)
                    return DeviceTokenRefreshResult.TokenRefresh(refreshedAccessToken)
                }
                is AuthenticationAccessTokenRefreshResult.Unauthorized -> {
                    // Unauthorized refresh token is handled by doing a new device registration
                    Napier.w(
                        "Failed to refresh device access token. Failed with error: ${result.errorData}. " +
                            "Will attempt new device registration.",
                    )
                }
            }
        }

        // If the refresh token process didn't work, do a device registration
        val tokens = registerDevice()
        return DeviceTokenRefreshResult.DeviceRegistration(tokens)
    }

    override suspend fun regenerateActivityToken(accessToken: AccessToken): ActivityToken {
        // Ensures that a lock is held on the Mutex to prevent multiple concurrent refreshes
        check(tokenRefreshMutex.isLocked) {
            "Token refresh mutex must be locked before calling regenerateActivityToken(token)"
        }
        // Ensure that the accessToken is a Device type token
        require(accessToken.authType == AuthType.Device) {
            "Token provided to regenerateActivityToken has auth type ${accessToken.authType} instead of Device"
        }

        val response = authDataSource.regenerateActivityToken(accessToken)
        val refreshedToken = plexureTokenResponseDecoder.decode(response, AuthType.Device)
        deviceTokenStorage.putActivityToken(refreshedToken)
        return refreshedToken
    }

    /**
     * Registers a new device with Plexure and stores the returned tokens.
     */
    override suspend fun registerDevice(): DecodedAuthenticationTokens {
        // Ensures that a lock is held on the Mutex to prevent multiple concurrent refreshes
        check(tokenRefreshMutex.isLocked) {
            "Token refresh mutex must be locked before calling internalRegisterDevice()"
        }

        Napier.i("Plexure device registration will be performed")

        val requestBody = createDeviceRegistrationRequestBody()

        val response = authDataSource.registerDevice(requestBody)

        val registrationTokens = plexureTokenResponseDecoder.decode(response, AuthType.Device)
        deviceTokenStorage.putLegacyAccessToken(registrationTokens.legacyAccessToken)
        deviceTokenStorage.putAccessToken(registrationTokens.accessToken)
        deviceTokenStorage.putActivityToken(registrationTokens.activityToken)

        return registrationTokens
    }
}
