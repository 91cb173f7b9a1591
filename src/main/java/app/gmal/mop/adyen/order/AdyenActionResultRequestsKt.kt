/*
 * Chooses which request payload to build from parsed action result details by checking their
 * fields in a fixed order, and returns null when none of them is set.
 */
package app.gmal.mop.adyen.order

import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.adyen.VippsResultRequest

internal fun ParsedAdyenResultJsonData.toApiRequestPayload(
    returnUrl: String?
): AdyenActionResultRequest? {
    // Branches are tried top to bottom, so details carrying both fingerprint and challengeResult
    // produce only the identify request.
    return when {
        details.fingerprint != null -> ThreeDsIdentifyResultRequest.from(
            paymentData = paymentData,
            fingerprint = details.fingerprint,
        )

        details.challengeResult != null -> ThreeDsChallengeResultRequest.from(
            paymentData = paymentData,
            challengeResult = details.challengeResult,
        )

        // Both md and paRes must be present; either one alone falls through to the later branches.
        details.md != null && details.paRes != null -> ThreeDsRedirectResultRequest.from(
            paymentData = paymentData,
            md = details.md,
            paRes = details.paRes,
        )

        // A null returnUrl throws IllegalArgumentException, but only on this branch.
        details.payload != null -> VippsResultRequest.fromOrder(
            paymentData = paymentData,
            payload = details.payload,
            returnUrl = requireNotNull(returnUrl) { "Return url is required for vipps payment method" }
        )

        details.redirectResult != null -> ThreeDsKlarnaRedirectRequestResult.from(
            paymentData = paymentData,
            redirectResult = details.redirectResult,
        )

        else -> null
    }
}
