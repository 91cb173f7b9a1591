/*
 * Builds the serializable request body that carries an Adyen redirect result, nested under
 * threeDs2, adyen, a payment-method key and details. The companion factory fills only the
 * Klarna-shaped branch, and kotlinx.serialization names JSON keys after properties unless
 * @SerialName overrides them.
 */
package app.gmal.mop.adyen.wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The constructor only accepts the Klarna-shaped tree, so every instance encodes that shape.
 */
@Serializable
class AdyenRequestResult(
    val threeDs2: ThreeDs2Klarna,
) : AdyenActionResultRequest {

    @Serializable
    data class ThreeDs2(
        val adyen: Adyen,
    ) {
        @Serializable
        data class Adyen(
            val vipps: Payload,
        ) {
            /**
             * Unlike the Klarna payload, this shape carries paymentData next to the details.
             */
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
    data class ThreeDs2Klarna(
        val adyen: Adyen,
    ) {
        /**
         * The property is named klarna in Kotlin but is encoded under the key
         * securityRedirectPaymentMethod.
         */
        @Serializable
        data class Adyen(
            @SerialName("securityRedirectPaymentMethod")
            val klarna: Payload,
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
         * The payload string is placed unchanged in redirectResult, so a payload of abc encodes as
         * {"threeDs2":{"adyen":{"securityRedirectPaymentMethod":{"details":{"redirectResult":"abc"}}}}}.
         */
        fun from(paymentData: String, payload: String): AdyenRequestResult {
            return AdyenRequestResult(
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
}
