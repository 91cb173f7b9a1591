/*
 * Holds one nullable authorization token and a token type that can never be null.
 */
package com.ralnotra.core.authentication.models

interface AuthorizationTokenResponseComponent {
    val jwtAuthorizationToken: String?
    val tokenType: String
}
