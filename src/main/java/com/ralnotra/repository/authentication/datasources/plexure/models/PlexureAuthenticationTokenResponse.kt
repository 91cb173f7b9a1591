/*
 * Maps an authentication token response via kotlinx.serialization onto
 * AuthenticationTokenResponseComponents, reading the "token_type" and "access_token" keys into
 * tokenType and legacyAccessToken.
 */
package com.ralnotra.repository.authentication.datasources.plexure.models

import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as "Bearer" or null rather than failing.
 */
@Serializable
data class PlexureAuthenticationTokenResponse(
    @SerialName("token_type")
    override val tokenType: String = "Bearer",
    override val jwtRefreshToken: String? = null,
    override val jwtAccessToken: String? = null,
    override val jwtMfaToken: String? = null,
    override val jwtActivityToken: String? = null,
    override val jwtAuthorizationToken: String? = null,
    @SerialName("access_token")
    override val legacyAccessToken: String? = null
) : AuthenticationTokenResponseComponents
