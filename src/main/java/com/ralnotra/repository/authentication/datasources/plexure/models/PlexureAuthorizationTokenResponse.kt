package com.ralnotra.repository.authentication.datasources.plexure.models

import com.ralnotra.core.authentication.models.AuthorizationTokenResponseComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Base response model for the authorization token
 */
@Serializable
data class PlexureAuthorizationTokenResponse(
    @SerialName("token_type")
    override val tokenType: String,

    override val jwtAuthorizationToken: String?

) : AuthorizationTokenResponseComponent
