/*
 * Builds a serializable request that carries a 3-D Secure redirect result and an optional delivery
 * address. The companion `from` takes the flat md, paRes and paymentData values and nests them
 * under threeDs2.adyen.redirect. `typeInformation` exposes the concrete type to users of
 * `PaymentActionResultRequest`.
 */
package app.gmal.mop.adyen.order.v3

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.Serializable

@Serializable
class ThreeDsRedirectResultRequest(
    val threeDs2: ThreeDs2,
    val address: CreateOrderRequestV2.Delivery.Address? = null
) : PaymentActionResultRequest {
    /**
     * Computed on each access, it gives the TypeInfo of this class rather than of the interface.
     */
    override val typeInformation: TypeInfo
        get() = typeInfo<ThreeDsRedirectResultRequest>()


    @Serializable
    data class ThreeDs2(val adyen: Adyen) {
        @Serializable
        data class Adyen(val redirect: Redirect) {
            @Serializable
            data class Redirect(val details: Details, val paymentData: String) {
                @Serializable
                data class Details(val md: String, val paRes: String)
            }
        }
    }

    companion object {
        /**
         * For example, from("p", "m", "r") yields threeDs2.adyen.redirect with paymentData "p" and
         * details md "m", paRes "r", and the address left null.
         */
        fun from(
            paymentData: String,
            md: String,
            paRes: String,
            address: CreateOrderRequestV2.Delivery.Address? = null
        ) = ThreeDsRedirectResultRequest(
            threeDs2 = ThreeDs2(
                adyen = ThreeDs2.Adyen(
                    redirect = ThreeDs2.Adyen.Redirect(
                        details = ThreeDs2.Adyen.Redirect.Details(
                            md = md,
                            paRes = paRes
                        ),
                        paymentData = paymentData
                    )
                )
            ),
            address = address
        )
    }
}
