/*
 * Defines the request body that carries a verification token and a code verifier, with one sample
 * instance paired with its type.
 */
package app.renridex.api.account.v1.models.migration

import app.mcdonalds.renridex.api.Example
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * Both properties are non-null with no defaults, so decoding a body that lacks either field fails.
 */
@Serializable
data class MigrationConfirmEmailRequestV1(
    val verificationToken: String,
    val emailCodeVerifier: String
) {
    companion object {
        /**
         * Returns a single-entry list typed to this class, so no out projection is needed.
         */
        fun examples(): List<Example<MigrationConfirmEmailRequestV1>> = listOf(
            Example(
                "Confirm email verification",
                "Send the JWE verification token captured from the magic link plus the PKCE verifier that pairs with step 2's emailCodeChallenge.",
                MigrationConfirmEmailRequestV1(
                    verificationToken = "eyJhbGciOiJSU0EtT0FFUC0yNTYifQ.exampleVerificationToken.signature",
                    emailCodeVerifier = "dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk"
                ),
                typeOf<MigrationConfirmEmailRequestV1>()
            )
        )
    }
}
