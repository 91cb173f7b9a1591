/*
 * Builds a serializable request body that carries one redirect result string inside nested
 * objects, and reports its own type so the HTTP layer can choose the serializer. from() wraps the
 * string as threeDs2.adyen.securityRedirectPaymentMethod.details.redirectResult.
 */
package app.gmal.mop.adyen.wallet.v2

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

@Serializable
class AdyenRequestResult(
    val threeDs2: ThreeDs2Klarna,
) : PaymentActionResultRequest {

    /**
     * Recomputed on each read; pairs the class with its full Kotlin type so this class's
     * serializer can be used for the body.
     */
    override val typeInformation: TypeInfo
        get() = TypeInfo(
            AdyenRequestResult::class,
            // Full type information is optional; fall back to the class alone if it cannot be built
            try {
                typeOf<AdyenRequestResult>()
            } catch (e: Throwable) {
                null
            }
        )

    @Serializable
    data class ThreeDs2(val adyen: Adyen) {
        @Serializable
        data class Adyen(val vipps: Payload) {
            @Serializable
            data class Payload(
                val paymentData: String,
                val details: RedirectResult,
            ) {
                @Serializable
                data class RedirectResult(
                    val redirectResult: String,
                )
            }
        }
    }

    @Serializable
    data class ThreeDs2Klarna(val adyen: Adyen) {
        @Serializable
        data class Adyen(
            @SerialName("securityRedirectPaymentMethod")
            val klarna: Payload
        ) {
            @Serializable
            data class Payload(
                val details: RedirectResult,
            ) {
                @Serializable
                data class RedirectResult(
                    val redirectResult: String,
                )
            }
        }
    }

    companion object {
        /**
         * Example: from("abc") serializes to
         * {"threeDs2":{"adyen":{"securityRedirectPaymentMethod":{"details":{"redirectResult":"abc"}}}}};
         * an empty string passes through unchanged.
         */
        fun from(payload: String) = AdyenRequestResult(
            threeDs2 = ThreeDs2Klarna(
                adyen = ThreeDs2Klarna.Adyen(
                    klarna = ThreeDs2Klarna.Adyen.Payload(
                        details = ThreeDs2Klarna.Adyen.Payload.RedirectResult(
                            redirectResult = payload,
                        )
                    )
                )
            )
        )
    }
}
