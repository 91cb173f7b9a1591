/*
 * Models the v1 request body for a multi-factor step as a sealed hierarchy that
 * kotlinx.serialization reads and writes as JSON, with a "type" field choosing the variant: "otp"
 * or "link". Each variant supplies the shared sessionId, and the companion builds sample bodies
 * for both.
 */
package app.renridex.api.account.v1.models

import app.renridex.api.account.Email
import app.renridex.api.account.Otp
import app.mcdonalds.renridex.api.Example
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlin.reflect.typeOf

/**
 * JsonClassDiscriminator is an experimental serialization API, so this opt-in is needed to use it.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("type")
public sealed class MfaRequestV1 {

    /**
     * Declared on the base type so code holding a plain MfaRequestV1 can read the session without
     * casting.
     */
    public abstract val sessionId: String

    /**
     * Chosen when "type" is "otp"; pairs an email with its code.
     */
    @Serializable
    @SerialName("otp")
    public data class MfaOtpRequest(
        override val sessionId: String,
        val email: Email,
        val otp: Otp
    ) : MfaRequestV1()

    /**
     * Chosen when "type" is "link"; carries the verifier and activation token as plain strings.
     */
    @Serializable
    @SerialName("link")
    public data class MfaLinkRequest(
        override val sessionId: String,
        val codeVerifier: String,
        val activationToken: String
    ) : MfaRequestV1()

    public companion object {

        /**
         * Each example passes MfaRequestV1 to typeOf rather than its concrete subclass, so the
         * serialized body carries the "type" field.
         */
        public fun examples(): List<Example<out MfaRequestV1>> {
            // The OTP example comes first and the link example second, and both use the same
            // sessionId.
            return listOf(
                Example(
                    "MFA OTP",
                    "Mfa with OTP",
                    MfaOtpRequest(
                        sessionId = "c0a8012e-7b1a-4c3d-9e1b-3b8f2e8b9f0a",
                        email = Email("abc@test.com"),
                        otp = Otp("1234214")
                    ),
                    typeOf<MfaRequestV1>()
                ),
                Example(
                    "MFA Magic Link",
                    "Login with email and magic link code",
                    MfaLinkRequest(
                        sessionId = "c0a8012e-7b1a-4c3d-9e1b-3b8f2e8b9f0a",
                        codeVerifier = "code-verifier",
                        activationToken = "activationToken"
                    ),
                    typeOf<MfaRequestV1>()
                )
            )
        }
    }
}
