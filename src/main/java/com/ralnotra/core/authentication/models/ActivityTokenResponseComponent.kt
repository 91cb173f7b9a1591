/*
 * Holds one nullable token and a token type that can never be null.
 */
package com.ralnotra.core.authentication.models

interface ActivityTokenResponseComponent {
    val jwtActivityToken: String?
    val tokenType: String
}
