/*
 * Holds the serializable OAuth2 code request body; callers supply only the client id, and every
 * other field is fixed.
 */
package com.ralnotra.repository.authentication.datasources.plexure.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable class for the oauth2 code request body
 */
@Serializable
class PlexureOauth2CodeRequestBody(

    @SerialName("client_id")
    val clientId: String,
) {
    /**
     * Declared outside the constructor, so no caller can change this value.
     */
    @SerialName("grant_type")
    val grantType: String = "authorization_code"

    @SerialName("response_type")
    val responseType: String = "code"

    val scope: String = "identity"
}
