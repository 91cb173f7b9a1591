/*
 * Builds the serializable request that reports a Vipps redirect result for an Adyen payment
 * action, with paymentData and the redirect payload nested under threeDs2.adyen.vipps. The two
 * companion factories differ only in returnUrl and address: fromOrder sets both, and fromWallet
 * leaves returnUrl null and address at its default. typeInformation exposes the concrete type as a
 * Ktor TypeInfo to code that holds the object as a PaymentActionResultRequest.
 */
package app.gmal.mop.adyen

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.Serializable
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * address defaults to null, so callers that have no delivery address, such as fromWallet, can
 * leave it out.
 */
@Serializable
class VippsResultRequest(
    val threeDs2: ThreeDs2,
    val address: CreateOrderRequestV2.Delivery.Address? = null
) : PaymentActionResultRequest {

    @Serializable
    data class ThreeDs2(
        val adyen: Adyen
    ) {
        @Serializable
        data class Adyen(
            val vipps: VippsPayload,
            val returnUrl: String?
        ) {
            @Serializable
            data class VippsPayload(
                val paymentData: String,
                val details: RedirectResult
            ) {
                @Serializable
                data class RedirectResult(val redirectResult: String)
            }
        }
    }

    override val typeInformation: TypeInfo get() {
        // The reified type may be unavailable at runtime; fall back to the class alone.
        val type: KType? = try {
            typeOf<VippsResultRequest>()
        } catch (e: Throwable) {
            null
        }
        return TypeInfo(VippsResultRequest::class, type)
    }

    companion object {
        /**
         * The raw payload string becomes details.redirectResult, and returnUrl is required here,
         * unlike in fromWallet.
         */
        fun fromOrder(
            paymentData: String,
            payload: String,
            returnUrl: String,
            address: CreateOrderRequestV2.Delivery.Address? = null
        ) = VippsResultRequest(
            threeDs2 = ThreeDs2(
                adyen = ThreeDs2.Adyen(
                    vipps = ThreeDs2.Adyen.VippsPayload(
                        paymentData = paymentData,
                        details = ThreeDs2.Adyen.VippsPayload.RedirectResult(payload)
                    ),
                    returnUrl = returnUrl
                )
            ),
            address = address
        )

        /**
         * Passes null for returnUrl and leaves address at its null default.
         */
        fun fromWallet(paymentData: String, payload: String) = VippsResultRequest(
            threeDs2 = ThreeDs2(
                adyen = ThreeDs2.Adyen(
                    vipps = ThreeDs2.Adyen.VippsPayload(
                        paymentData = paymentData,
                        details = ThreeDs2.Adyen.VippsPayload.RedirectResult(payload)
                    ),
                    returnUrl = null
                )
            )
        )
    }
}
