/*
 * Builds a serializable request whose fields nest as threeDs2.adyen.identify, holding a device
 * fingerprint and payment data, and exposes it as an AdyenActionResultRequest.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.Serializable

@Serializable
class ThreeDsIdentifyResultRequest(
    val threeDs2: ThreeDs2
) : AdyenActionResultRequest {
    @Serializable
    data class ThreeDs2(
        val adyen: Adyen
    ) {
        @Serializable
        data class Adyen(
            val identify: Identify
        ) {
            @Serializable
            data class Identify(
                val deviceFingerprint: String,
                val paymentData: String
            )
        }
    }

    companion object {
        /**
         * The parameter order differs from Identify's constructor, so the arguments are passed
         * positionally as fingerPrint then paymentData to land in deviceFingerprint and
         * paymentData.
         */
        fun from(paymentData: String, fingerPrint: String) =
            ThreeDsIdentifyResultRequest(
                ThreeDs2(
                    ThreeDs2.Adyen(
                        ThreeDs2.Adyen.Identify(
                            fingerPrint,
                            paymentData
                        )
                    )
                )
            )
    }
}
