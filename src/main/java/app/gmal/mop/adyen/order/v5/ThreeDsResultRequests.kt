/*
 * Builds the request body sent after a 3-D Secure or redirect payment action. It nests the action
 * results under threeDs2.adyen.details, next to an optional delivery address. The companion
 * factory assembles the nested serializable classes from flat arguments, and typeInformation
 * exposes the runtime type.
 */
package app.gmal.mop.adyen.order.v5

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

@Serializable
class ThreeDsResultRequests(
    val threeDs2: ThreeDs2,
    val address: CreateOrderRequestV2.Delivery.Address? = null,
) : PaymentActionResultRequest {

    override val typeInformation: TypeInfo
        get() = TypeInfo(
            ThreeDsResultRequests::class,
            try {
                typeOf<ThreeDsResultRequests>()
            } catch (e: Throwable) {
                null
            },
        )

    @Serializable
    data class ThreeDs2(
        val adyen: AdyenActionResult,
    ) {

        @Serializable
        data class AdyenActionResult(
            val authType: String,
            val details: Details,
        ) {

            @Serializable
            data class Details(
                val threeDSResult: String? = null,
                val redirectResult: String? = null,
            )
        }
    }

    companion object {
        /**
         * Arguments are forwarded positionally, and both results are String?, so swapping
         * threeDSResult and redirectResult would still compile but fill the wrong fields.
         */
        fun from(
            threeDSResult: String?,
            redirectResult: String?,
            address: CreateOrderRequestV2.Delivery.Address?,
            authType: String,
        ) = ThreeDsResultRequests(
            ThreeDs2(
                ThreeDs2.AdyenActionResult(
                    authType,
                    ThreeDs2.AdyenActionResult.Details(
                        threeDSResult,
                        redirectResult,
                    ),
                ),
            ),
            address,
        )
    }
}
