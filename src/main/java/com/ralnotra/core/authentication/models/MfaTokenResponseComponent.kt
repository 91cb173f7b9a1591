/*
 * Holds one nullable MFA token and a token type that can never be null.
 */
package com.ralnotra.core.authentication.models

interface MfaTokenResponseComponent {
    val jwtMfaToken: String?
    val tokenType: String
}
