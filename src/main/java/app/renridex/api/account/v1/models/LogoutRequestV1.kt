package app.renridex.api.account.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/** Logout request; the concrete kind is written to the "type" field. */
@JsonClassDiscriminator("type")
@Serializable
sealed class LogoutRequestV1 {
    /** Logout request carrying a DS refresh token. */
    @Serializable
    @SerialName("ds")
    data class DsRequest(val refreshToken: String) : LogoutRequestV1()
    /** Logout request carrying a refresh token and an optional DS refresh token. */
    @Serializable
    @SerialName("plexure")
    data class PlexureRequest(
        val refreshToken: String,
        val dsRefreshToken: String? = null
    ) : LogoutRequestV1()
}
