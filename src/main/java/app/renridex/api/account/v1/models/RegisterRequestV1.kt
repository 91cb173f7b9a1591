package app.renridex.api.account.v1.models

import app.renridex.api.account.Email
import app.renridex.api.account.Password
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The body of POST /account/v1/register; "type" picks the variant, as in LoginRequestV1.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class RegisterRequestV1 {
    abstract val sessionId: String

    @Serializable
    @SerialName("password")
    data class RegisterPasswordRequest(
        override val sessionId: String,
        val email: Email,
        val password: Password,
        val consents: Consents,
        val profile: Profile,
        val dateOfBirth: UpdateProfileRequestV1.DateOfBirth? = null,
    ) : RegisterRequestV1()

    @Serializable
    @SerialName("magiclink")
    data class RegisterMagicLinkRequest(
        override val sessionId: String,
        val email: Email,
        val codeChallenge: String,
        val consents: Consents,
        val profile: Profile,
    ) : RegisterRequestV1()

    @Serializable
    data class Consents(val consentStatements: Map<String, Boolean>)

    @Serializable
    data class Profile(val firstName: String?, val lastName: String?)
}
