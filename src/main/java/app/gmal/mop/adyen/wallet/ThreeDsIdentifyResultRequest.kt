/*
 * Builds the serializable body reporting a 3DS2 identify result, nesting device fingerprint and
 * payment data under adyen.threeDs2.identify.
 */
package app.gmal.mop.adyen.wallet

import kotlinx.serialization.Serializable

@Serializable
class ThreeDsIdentifyResultRequest(val adyen: Adyen) : AdyenActionResultRequest {
  @Serializable data class Adyen(val threeDs2: ThreeDs2) {
    @Serializable data class ThreeDs2(val identify: Identify) {
      @Serializable data class Identify(val deviceFingerprint: String, val paymentData: String)
    }
  }

  companion object {
    /**
     * Parameters arrive as paymentData then fingerPrint, but Identify takes them in reverse order.
     */
    fun from(paymentData: String, fingerPrint: String) = ThreeDsIdentifyResultRequest(
        Adyen(Adyen.ThreeDs2(Adyen.ThreeDs2.Identify(fingerPrint, paymentData)))
    )
  }
}
