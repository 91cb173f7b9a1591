package app.gmal.mop.mcd.order

import app.gmal.mop.adyen.AdyenApiResponseObject
import kotlinx.serialization.Serializable

@Serializable
class CreateOrderResponse {
    @Serializable
    data class Response(
        val _type: String,

        val _versions: Any,

        val orderId: String,

        val status: String,
    ) {
        /**
         * A null adyen lets a 3-D Secure 2 payload without an Adyen block decode instead of
         * failing.
         */
        @Serializable
        data class ThreeDs2(
            val adyen: Adyen?,
        ) {
            /**
             * Identify, challenge and redirect are all required and non-null, so decoding fails
             * unless the response carries all three.
             */
            @Serializable
            data class Adyen(
                override val identify: Identify,
                override val challenge: Challenge,
                override val redirect: Redirect,
            ) : AdyenApiResponseObject {
                /**
                 * Each step has its own paymentData, kept separately per step.
                 */
                @Serializable
                data class Identify(
                    override val fingerprintToken: String,
                    override val paymentData: String,
                ) : AdyenApiResponseObject.Identify

                @Serializable
                data class Challenge(
                    override val challengeToken: String,
                    override val paymentData: String,
                ) : AdyenApiResponseObject.Challenge

                @Serializable
                data class Redirect(
                    override val method: String,
                    override val paymentData: String,
                    override val paymentMethodType: String,
                    override val type: String,
                    override val url: String,
                ) : AdyenApiResponseObject.Redirect
            }
        }
    }
}
