/*
 * Builds the request body sent after a 3-D Secure 2 challenge, nesting the challenge result and
 * payment data under threeDs2, adyen and challenge, with an optional delivery address. The from
 * factory assembles that nesting from flat values, and typeInformation describes this concrete
 * class to Ktor.
 */
package app.gmal.mop.adyen.order.v3

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.Serializable
import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Serializable
class ThreeDsChallengeResultRequest(
    val threeDs2: ThreeDs2,
    val address: CreateOrderRequestV2.Delivery.Address? = null
) : PaymentActionResultRequest {

    @Serializable
    data class ThreeDs2(
        val adyen: Adyen
    ) {
        @Serializable
        data class Adyen(
            val challenge: Challenge
        ) {
            @Serializable
            data class Challenge(
                val challengeResult: String,
                val paymentData: String
            )
        }
    }

    /**
     * A getter, so a new TypeInfo is built on each read rather than stored in the serialized
     * fields.
     */
    override val typeInformation: TypeInfo
        get() {
            // Falls back to a null type when typeOf fails
            val type: KType? = try {
                typeOf<ThreeDsChallengeResultRequest>()
            } catch (e: Throwable) {
                null
            }
            // The KClass is always supplied, so only the reflected KType can be missing.
            return TypeInfo(ThreeDsChallengeResultRequest::class, type)
        }

    companion object {
        /**
         * Parameter order here is paymentData then challengeResult, the reverse of Challenge's
         * constructor; the named arguments below keep the two strings from being swapped.
         */
        fun from(
            paymentData: String,
            challengeResult: String,
            address: CreateOrderRequestV2.Delivery.Address? = null
        ) = ThreeDsChallengeResultRequest(
            threeDs2 = ThreeDs2(
                adyen = ThreeDs2.Adyen(
                    challenge = ThreeDs2.Adyen.Challenge(
                        challengeResult = challengeResult,
                        paymentData = paymentData
                    )
                )
            ),
            address = address
        )
    }
}
