package com.ralnotra.repository.authentication.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Used to directly map the JWT subject value to the enum value
 */
@Serializable
enum class AuthType(
    val jwtSubjectValue: String
) {
    /**
     * The serialized names are lower-case while jwtSubjectValue is capitalised, so the two must
     * not be swapped.
     */
    @SerialName("device")
    Device("Device"),
    @SerialName("consumer")
    Consumer("Consumer")
}
