package com.ralnotra.repository.authentication.datasources.plexure.models

import kotlinx.serialization.Serializable

/**
 * Response in case something went wrong with token refresh.
 */
@Serializable
data class PlexureTokenRefreshErrorResponse(
    val error: String? = null,

    val errorCode: String? = null
) {
    /**
     * These codes are strings, so match them against errorCode as text; either field may be null.
     */
    object ErrorCodes {
        const val BAD_TOKEN = "467"
        const val TOKEN_EXPIRED = "468"
        const val MFA_REQUIRED = "469"
    }
}
