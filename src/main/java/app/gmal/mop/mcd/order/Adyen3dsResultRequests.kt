/*
 * Converts an Adyen 3DS result into the order request payload, using the identify-shopper result,
 * then the challenge result, then a redirect result with its token, and returning null when none
 * is present.
 */
package app.gmal.mop.mcd.order

import com.Adyen3dsResult

internal fun Adyen3dsResult.toApiRequestPayload(): ThreeDsResultRequest? {
  authentication.run {
    identifyShopperResult?.let { return ThreeDsIdentifyResultRequest.from(fingerprintToken, identifyShopperResult) }
    challengeResult?.let { return ThreeDsChallengeResultRequest.from(fingerprintToken, challengeResult) }
    if (redirectResult != null && redirectToken != null) {
      return ThreeDsRedirectResultRequest.from(fingerprintToken, redirectResult, redirectToken)
    } else {
      return null
    }
  }
}
