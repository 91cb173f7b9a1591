package app.gmal.mop.mcd.order

import app.gmal.mop.adyen.AdyenApiResponseObject
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
class CreateOrderResponse(private val response: Response, private val status: Status) {
    /**
     * Every field defaults to null, so a key the server leaves out decodes as null without error.
     */
    @Serializable
    class Response(
        val orderView: OrderView? = null,
        val paymentDataId: String? = null,
        val paymentUrl: String? = null,
        val requireCVV: Boolean? = null,
        val requiresPassword: Boolean? = null,
        val mustUsePaymentUrlForCheckin: Boolean? = null,
        val threeDs2: ThreeDs2? = null,
        val checkInCode: String? = null
    ) {

        @Serializable
        class ThreeDs2(
            // Accepted under either spelling of the key
            @JsonNames("adyen", "Adyen")
            val adyen: Adyen? = null
        ) {
            /**
             * Each step is optional, so a payload may carry any subset of identify, challenge and
             * redirect.
             */
            @Serializable
            class Adyen(
                override val identify: Identify? = null,
                override val challenge: Challenge? = null,
                override val redirect: Redirect? = null
            ) : AdyenApiResponseObject
        }

    }

    /**
     * code and type have no defaults, so decoding fails if either key is missing; message may be
     * absent.
     */
    @Serializable
    data class Status (
        val code: Int,
        val type: String,
        val message: String? = null
    )

}
