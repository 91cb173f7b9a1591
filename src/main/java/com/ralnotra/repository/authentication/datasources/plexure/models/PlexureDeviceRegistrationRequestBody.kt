package com.ralnotra.repository.authentication.datasources.plexure.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable class for the device registration body containing data
 * used during device registering process
 */
@Serializable
class PlexureDeviceRegistrationRequestBody(

    val username: String,

    val password: String,
) {
    /**
     * Fixed password grant; being a defaulted property, it is serialized only if the encoder
     * encodes defaults.
     */
    @SerialName("grant_type")
    val grantType: String = "password"
}
