@file:JvmName("DsAuthenticationKt")

package com.ralnotra.lib.networking.utils.ds

import com.ralnotra.lib.networking.models.DsCommonErrorResponse

/**
 * Extension function to check whether a [DsCommonErrorResponse] indicates an invalid refresh token.
 *
 * @return true if the response contains an error indicating an invalid refresh token, false otherwise.
 */
internal fun DsCommonErrorResponse.isInvalidRefreshToken(): Boolean {
    // True if any reported error has this type; an empty errors list yields false.
    return status.errors.any { error ->
        error.type == DsCommonErrorResponse.ErrorType.InvalidRefreshToken
    }
}

/**
 * Extension function to check whether a [DsCommonErrorResponse] indicates an expired JWT token.
 *
 * @return true if the response contains an error indicating an expired JWT token, false otherwise.
 */
internal fun DsCommonErrorResponse.isJwtTokenExpired(): Boolean {
    // handleResponse checks this first, so a body with both error types takes the plain refresh
    // path.
    return status.errors.any { error ->
        error.type == DsCommonErrorResponse.ErrorType.JwtExpired
    }
}
