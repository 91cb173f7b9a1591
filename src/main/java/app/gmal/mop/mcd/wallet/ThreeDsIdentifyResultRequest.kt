/*
 * Builds a request carrying an Adyen 3DS2 identify result, a device fingerprint plus payment data,
 * nested as adyen.threeDs2.identify in the serialized form.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

@Serializable
class ThreeDsIdentifyResultRequest(val adyen: Adyen) : AdyenActionResultRequest {

    @Serializable
    data class Adyen(val threeDs2: ThreeDs2) {

        @Serializable
        data class ThreeDs2(val identify: Identify) {

            @Serializable
            data class Identify(
                val deviceFingerprint: String,
                val paymentData: String,
            )
        }
    }

    companion object {

        /**
         * The parameters come paymentData first, the reverse of Identify's field order; named
         * arguments keep each value in its matching field.
         */
        fun from(paymentData: String, fingerPrint: String): ThreeDsIdentifyResultRequest =
            ThreeDsIdentifyResultRequest(
                adyen = Adyen(
                    threeDs2 = Adyen.ThreeDs2(
                        identify = Adyen.ThreeDs2.Identify(
                            deviceFingerprint = fingerPrint,
                            paymentData = paymentData
                        )
                    )
                )
            )
    }
}
