/*
 * Holds one nullable legacy token and a token type that can never be null.
 */
package com.ralnotra.core.authentication.models

interface LegacyAccessTokenResponseComponent {
    val legacyAccessToken: String?
    val tokenType: String
}
