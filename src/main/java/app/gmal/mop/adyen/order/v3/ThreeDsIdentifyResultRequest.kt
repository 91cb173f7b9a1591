/*
 * Builds the serializable body that reports a 3DS2 identify (device fingerprint) result for a
 * payment action, optionally carrying a delivery address. The companion's from() nests the
 * fingerprint and payment data under threeDs2.adyen.identify, and typeInformation gives Ktor this
 * concrete class's type behind the PaymentActionResultRequest interface.
 */
package app.gmal.mop.adyen.order.v3

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

@Serializable
class ThreeDsIdentifyResultRequest(
    val threeDs2: ThreeDs2,
    val address: CreateOrderRequestV2.Delivery.Address? = null,
) : PaymentActionResultRequest {

    /**
     * Computed again on every access, because it is a getter rather than a stored value.
     */
    override val typeInformation: TypeInfo
        get() {
            // The Kotlin type is optional; reflection may be unavailable at runtime.
            val type: KType? = try {
                typeOf<ThreeDsIdentifyResultRequest>()
            } catch (e: Throwable) {
                null
            }
            return TypeInfo(ThreeDsIdentifyResultRequest::class, type)
        }

    @Serializable
    data class ThreeDs2(val adyen: Adyen) {
        @Serializable
        data class Adyen(val identify: Identify) {
            @Serializable
            data class Identify(val deviceFingerprint: String, val paymentData: String)
        }
    }

    companion object {
        /**
         * The parameters come as paymentData then fingerPrint, the reverse of Identify's field
         * order, so named arguments guard against swapping the two strings.
         */
        fun from(
            paymentData: String,
            fingerPrint: String,
            address: CreateOrderRequestV2.Delivery.Address? = null,
        ): ThreeDsIdentifyResultRequest {
            return ThreeDsIdentifyResultRequest(
                threeDs2 = ThreeDs2(
                    adyen = ThreeDs2.Adyen(
                        identify = ThreeDs2.Adyen.Identify(
                            deviceFingerprint = fingerPrint,
                            paymentData = paymentData
                        )
                    )
                ),
                address = address,
            )
        }
    }
}
