/*
 * Builds a serializable request body that nests a redirect result and payment data under
 * threeDs2.adyen, with an optional delivery address beside them. The companion factory builds the
 * nesting from two strings, and typeInformation describes the class for callers that need type
 * metadata.
 */
package app.gmal.mop.adyen.order.v3

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ThreeDsKlarnaRedirectRequestResult(
    val threeDs2: ThreeDs2,
    val address: CreateOrderRequestV2.Delivery.Address? = null,
) : PaymentActionResultRequest {
    /**
     * Being a getter, this runs typeOf again on every access rather than caching it.
     */
    override val typeInformation: TypeInfo get() {
        // The reified type may be unavailable at runtime; fall back to the class alone.
        val type: KType? = try {
            typeOf<ThreeDsKlarnaRedirectRequestResult>()
        } catch (e: Throwable) {
            null
        }
        return TypeInfo(ThreeDsKlarnaRedirectRequestResult::class, type)
    }

    @Serializable
    data class ThreeDs2(val adyen: Adyen) {
        /**
         * The payload field is written under the JSON key "securityRedirectPaymentMethod", not
         * under its property name.
         */
        @Serializable
        data class Adyen(
            @SerialName("securityRedirectPaymentMethod")
            val payload: Payload
        ) {
            @Serializable
            data class Payload(
                val details: Details,
                val paymentData: String
            ) {
                @Serializable
                data class Details(val redirectResult: String)
            }
        }
    }

    companion object {
        /**
         * For example, from("pd", "rr") gives threeDs2.adyen.securityRedirectPaymentMethod with
         * details.redirectResult "rr" and paymentData "pd", and a null address.
         */
        fun from(
            paymentData: String,
            redirectResult: String,
            address: CreateOrderRequestV2.Delivery.Address? = null
        ): ThreeDsKlarnaRedirectRequestResult {
            return ThreeDsKlarnaRedirectRequestResult(
                ThreeDs2(
                    ThreeDs2.Adyen(
                        ThreeDs2.Adyen.Payload(
                            ThreeDs2.Adyen.Payload.Details(redirectResult),
                            paymentData
                        )
                    )
                ),
                address
            )
        }
    }
}
