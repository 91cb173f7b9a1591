/*
 * Wraps a device fingerprint and payment data in a serializable action-result request, nested as
 * threeDs2, adyen, identify, so kotlinx.serialization writes JSON objects along that same key
 * path.
 */
package app.gmal.mop.adyen.order

import kotlinx.serialization.Serializable

@Serializable
class ThreeDsIdentifyResultRequest(
    val threeDs2: ThreeDs2
): AdyenActionResultRequest {

    companion object {
        /**
         * Takes paymentData first and the fingerprint second; both are plain Strings, so swapping
         * them at a call site still compiles.
         */
        fun from(paymentData: String, fingerPrint: String): ThreeDsIdentifyResultRequest {
            return ThreeDsIdentifyResultRequest(
                threeDs2 = ThreeDs2(ThreeDs2.Adyen(ThreeDs2.Adyen.Identify(
                    deviceFingerprint = fingerPrint,
                    paymentData = paymentData
                )))
            )
        }
    }

    @Serializable
    data class ThreeDs2(val adyen: Adyen) {
        @Serializable
        data class Adyen(val identify: Identify) {
            @Serializable
            data class Identify(
                val deviceFingerprint: String,
                val paymentData: String
            )
        }
    }
}
