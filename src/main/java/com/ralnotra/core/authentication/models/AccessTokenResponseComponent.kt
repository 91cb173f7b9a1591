/*
 * Both tokens may be null, but tokenType can never be null.
 */
package com.ralnotra.core.authentication.models

interface AccessTokenResponseComponent {
    val jwtAccessToken: String?
    val jwtRefreshToken: String?
    val tokenType: String
}
