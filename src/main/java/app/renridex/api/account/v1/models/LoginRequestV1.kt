/*
 * Defines the login request body as a sealed hierarchy with two variants, password and magic link,
 * which kotlinx.serialization tells apart by a "type" field whose value comes from each subclass's
 * SerialName. Both variants carry a session id through the shared abstract property, and the
 * companion supplies sample bodies typed as the base class.
 */
package app.renridex.api.account.v1.models

import app.renridex.api.account.Email
import app.renridex.api.account.Password
import app.mcdonalds.renridex.api.Example
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlin.reflect.typeOf

/**
 * The discriminator key is renamed to "type", so a body with "type":"password" decodes to
 * LoginPasswordRequest and "magiclink" to LoginMagicLinkRequest; an unknown value fails decoding.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class LoginRequestV1 {
    /**
     * Every variant must override this, so code holding a LoginRequestV1 can read the session id
     * without checking which kind it is.
     */
    abstract val sessionId: String

    @Serializable
    @SerialName("password")
    data class LoginPasswordRequest(
        override val sessionId: String,
        val email: Email,
        val password: Password,
    ) : LoginRequestV1()

    /**
     * The code challenge is kept as a plain string; this class applies no check to its format.
     */
    @Serializable
    @SerialName("magiclink")
    data class LoginMagicLinkRequest(
        override val sessionId: String,
        val email: Email,
        val codeChallenge: String,
    ) : LoginRequestV1()

    companion object {
        /**
         * Each Example passes typeOf<LoginRequestV1>() rather than its concrete subclass, so the
         * serialized body carries the "type" field.
         */
        fun examples(): List<Example<out LoginRequestV1>> =
            listOf(
                Example(
                    "Password Login",
                    "Login with email and password",
                    LoginPasswordRequest(
                            sessionId = "c0a8012e-7b1a-4c3d-9e1b-3b8f2e8b9f0a",
                            email = Email("abc@test.com"),
                            password = Password("verySecurePassword123!"),
                        ),
                    typeOf<LoginRequestV1>(),
                ),
                Example(
                    "Magic Link",
                    "Login with email and magic link code",
                    LoginMagicLinkRequest(
                            sessionId = "c0a8012e-7b1a-4c3d-9e1b-3b8f2e8b9f0a",
                            email = Email("abc@test.com"),
                            codeChallenge = "129038901238",
                        ),
                    typeOf<LoginRequestV1>(),
                ),
            )
    }
}
