/*
 * Converts an Adyen 3DS result into the wallet request payload. Klarna Pay Now redirects take
 * their own branch, and other results try identify, challenge, then redirect-with-token, yielding
 * null otherwise.
 */
package app.gmal.mop.mcd.wallet

import com.Adyen3dsResult

internal fun Adyen3dsResult.toApiRequestPayload(redirectPaymentMethodType: String? = null, klarnaAccountName: String? = null): ThreeDsResultRequest? {
  // For Klarna Pay Now, a missing Klarna result gives null without trying the other results, and a
  // missing account name throws IllegalArgumentException.
  return if(redirectPaymentMethodType == PaymentMethodType.KlarnaPayNow.id) authentication.klarnaRedirectResult?.let {
    KlarnaRedirectResultRequest.from(fingerprintToken, it, requireNotNull(klarnaAccountName) { "klarnaAccountName missing internally in MCM" })
  } else {
    authentication.run {
      identifyShopperResult?.let { ThreeDsIdentifyResultRequest.from(fingerprintToken, identifyShopperResult) } ?:
      challengeResult?.let { ThreeDsChallengeResultRequest.from(fingerprintToken, challengeResult) } ?:
      if(redirectResult != null && redirectToken != null) {
        ThreeDsRedirectResultRequest.from(fingerprintToken, redirectResult, redirectToken)
      } else {
        null
      }
    }
  }
}
