/*
 * Describes the body of a resend-MFA request as a sealed hierarchy. The "type" discriminator picks
 * Link for "link" and Otp for "otp".
 */
package app.renridex.api.account.v1.models

import app.renridex.api.account.Email

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class ResendMfaRequestV1 {

    @Serializable
    @SerialName("link")
    data class Link(
        val sessionId: String,
        val email: Email,
        val codeChallenge: String,
    ) : ResendMfaRequestV1()

    /**
     * Otp has no fields, so its JSON holds only the discriminator.
     */
    @Serializable
    @SerialName("otp")
    class Otp : ResendMfaRequestV1()
}
