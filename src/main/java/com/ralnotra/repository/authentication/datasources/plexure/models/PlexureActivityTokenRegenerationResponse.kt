/*
 * Decodes an activity token regeneration reply and exposes it through
 * ActivityTokenResponseComponent.
 */
package com.ralnotra.repository.authentication.datasources.plexure.models

import com.ralnotra.core.authentication.models.ActivityTokenResponseComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reply's jwtAccessToken key fills jwtActivityToken; absent keys leave Bearer and null.
 */
@Serializable
class PlexureActivityTokenRegenerationResponse(
    @SerialName("token_type") override val tokenType: String = "Bearer",
    @SerialName("jwtAccessToken") override val jwtActivityToken: String? = null,
) : ActivityTokenResponseComponent
