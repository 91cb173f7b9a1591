/*
 * Carries a 3-D Secure redirect result as a serializable request body. The `from` factory nests md
 * and paRes in Details, pairs them with paymentData in Redirect, and wraps that in Adyen and
 * ThreeDs2, giving threeDs2.adyen.redirect.details and threeDs2.adyen.redirect.paymentData.
 */
package app.gmal.mop.adyen.order

import kotlinx.serialization.Serializable

@Serializable
class ThreeDsRedirectResultRequest(val threeDs2: ThreeDs2) : AdyenActionResultRequest {
  companion object {
    /**
     * All three arguments are plain strings, so a caller that swaps them still compiles.
     */
    fun from(
      paymentData: String,
      md: String,
      paRes: String,
    ): ThreeDsRedirectResultRequest {
      return ThreeDsRedirectResultRequest(
        ThreeDs2(
          ThreeDs2.Adyen(
            ThreeDs2.Adyen.Redirect(
              ThreeDs2.Adyen.Redirect.Details(md, paRes),
              paymentData,
            ),
          ),
        ),
      )
    }
  }

  @Serializable
  data class ThreeDs2(val adyen: Adyen) {
    @Serializable
    data class Adyen(val redirect: Redirect) {
      @Serializable
      data class Redirect(
        val details: Details,
        val paymentData: String,
      ) {
        @Serializable
        data class Details(val md: String, val paRes: String)
      }
    }
  }
}
