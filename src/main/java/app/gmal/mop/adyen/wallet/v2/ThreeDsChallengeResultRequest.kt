/*
 * Builds the serializable body that sends a 3-D Secure 2 challenge result and its payment data,
 * nested under adyen, then threeDs2, then challenge. The companion factory assembles that nesting
 * from two strings. typeInformation exposes the concrete type as a Ktor TypeInfo through the
 * PaymentActionResultRequest interface.
 */
package app.gmal.mop.adyen.wallet.v2

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

@Serializable
class ThreeDsChallengeResultRequest(
    val adyen: Adyen
) : PaymentActionResultRequest {

    override val typeInformation: TypeInfo
        get() {
            // The full type may not be available at runtime; fall back to the class alone.
            val type: KType? = try {
                typeOf<ThreeDsChallengeResultRequest>()
            } catch (e: Throwable) {
                null
            }
            return TypeInfo(ThreeDsChallengeResultRequest::class, type)
        }

    companion object {
        /**
         * The parameters come in the opposite order to Challenge's fields, so named arguments keep
         * each string in its right field.
         */
        fun from(paymentData: String, challengeResult: String) = ThreeDsChallengeResultRequest(
            adyen = Adyen(
                threeDs2 = Adyen.ThreeDs2(
                    challenge = Adyen.ThreeDs2.Challenge(
                        challengeResult = challengeResult,
                        paymentData = paymentData
                    )
                )
            )
        )
    }

    @Serializable
    data class Adyen(
        val threeDs2: ThreeDs2
    ) {

        @Serializable
        data class ThreeDs2(
            val challenge: Challenge
        ) {

            /**
             * Both fields are required non-null strings and serialize under their property names.
             */
            @Serializable
            data class Challenge(
                val challengeResult: String,
                val paymentData: String
            )
        }
    }
}
