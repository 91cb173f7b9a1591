package com.ralnotra.repository.authentication.models

import com.ralnotra.lib.jwt.InstantEpochSerializer
import com.ralnotra.lib.jwt.models.JwtPayload
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JWT payload of authentication tokens.
 *
 * All fields are optional; a token may carry any subset of them.
 * The time claims (`exp`, `nbf`, `iat`) are encoded as epoch seconds.
 */
@Serializable
data class PlexureJwtPayload(
    @SerialName("iss") override val iss: String? = null,
    @SerialName("sub") override val sub: String? = null,
    @SerialName("exp") @Serializable(with = InstantEpochSerializer::class) override val exp: Instant? = null,
    @SerialName("nbf") @Serializable(with = InstantEpochSerializer::class) override val nbf: Instant? = null,
    @SerialName("iat") @Serializable(with = InstantEpochSerializer::class) override val iat: Instant? = null,
    @SerialName("jti") override val jti: String? = null,
    /** Organization ID */
    @SerialName("organizationid") val organizationid: Int? = null,
    /** Status field */
    @SerialName("status") val status: String? = null,
    /** Market ID */
    @SerialName("marketid") val marketid: String? = null,
    /** Device ID */
    @SerialName("deviceid") val deviceid: String? = null,
    /** Consumer ID */
    @SerialName("consumerid") val consumerid: String? = null,
    /** Tenant ID */
    @SerialName("tenantid") val tenantid: String? = null,
    /** Multi-factor authentication enabled flag, kept as a string */
    @SerialName("mfaenabled") val mfaenabled: String? = null,
) : JwtPayload {
    // The audience claim is not read from this payload
    override val aud: List<String> get() = emptyList()
}
