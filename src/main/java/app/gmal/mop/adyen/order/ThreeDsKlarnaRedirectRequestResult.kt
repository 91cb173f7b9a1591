/*
 * Builds the serializable request body that returns a redirect result and payment data as an Adyen
 * action result, nested under threeDs2, adyen and payload. The companion factory assembles the
 * nesting from two strings.
 */
package app.gmal.mop.adyen.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ThreeDsKlarnaRedirectRequestResult(
  val threeDs2: ThreeDs2
) : AdyenActionResultRequest {
  @Serializable
  data class ThreeDs2(
    val adyen: Adyen
  ) {
    /**
     * In JSON, the payload field appears under the key securityRedirectPaymentMethod instead of
     * its property name.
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
        data class Details(
          val redirectResult: String,
        )
      }
    }
  }

  companion object {
    /**
     * Neither string is checked, so empty values pass through unchanged.
     */
    fun from(paymentData: String, redirectResult: String) = ThreeDsKlarnaRedirectRequestResult(
      threeDs2 = ThreeDs2(
        adyen = ThreeDs2.Adyen(
          payload = ThreeDs2.Adyen.Payload(
            details = ThreeDs2.Adyen.Payload.Details(
              redirectResult = redirectResult
            ),
            paymentData = paymentData
          )
        )
      )
    )
  }
}
