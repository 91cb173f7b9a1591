/*
 * Lists the authentication failures as enum constants. Each constant implements GmalMopError with
 * the shared authentication domain, a numeric code and a readable description, so a caller can
 * report a failure by passing a single constant.
 */
package app.gmal.mop.mcd.authentication

import app.gmal.mop.GmalMopError

/**
 * Shared by every constant, so all of these errors report the same domain.
 */
const val AUTHENTICATION_ERROR_DOMAIN = "Authentication"

enum class AuthenticationError : GmalMopError {
    Unknown {
        override val domain = AUTHENTICATION_ERROR_DOMAIN
        // Set to -1 to keep the fallback apart from the specific failures, which are numbered 1
        // through 4.
        override val code = -1
        override val description = "Unknown authentication error"
    },

    FetchAuthCode {
        override val domain = AUTHENTICATION_ERROR_DOMAIN
        override val code = 1
        override val description = "Could not fetch auth code"
    },

    FetchAuthCodeTimeout {
        override val domain = AUTHENTICATION_ERROR_DOMAIN
        override val code = 2
        override val description = "Fetching auth code timed out"
    },

    InvalidRefreshToken {
        override val domain = AUTHENTICATION_ERROR_DOMAIN
        override val code = 3
        override val description = "Invalid refresh token"
    },

    UnknownResponse {
        override val domain = AUTHENTICATION_ERROR_DOMAIN
        override val code = 4
        override val description = "Received unknown response"
    },
}
