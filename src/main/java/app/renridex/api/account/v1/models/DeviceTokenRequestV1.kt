/*
 * Models a device token request as a sealed hierarchy, and the JSON subtype is chosen by its
 * grant_type field.
 */
package app.renridex.api.account.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * For example, grant_type "password" decodes to DeviceTokenPasswordRequestV1, while
 * "client_credentials" yields the singleton object.
 */
@Serializable
@JsonClassDiscriminator("grant_type")
sealed class DeviceTokenRequestV1 {
    @Serializable
    @SerialName("password")
    data class DeviceTokenPasswordRequestV1(
        val username: String,

        val password: String
    ) : DeviceTokenRequestV1()

    @Serializable
    @SerialName("client_credentials")
    object DeviceTokenClientCredentialsRequestV1 : DeviceTokenRequestV1()
}
