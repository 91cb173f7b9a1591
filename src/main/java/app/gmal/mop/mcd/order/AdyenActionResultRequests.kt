/*
 * Turns an action payload into the matching request body for the result it carries. The result
 * fields are checked in a fixed order, and the first usable one decides the request type; when
 * nothing fits, null comes back.
 */
package app.gmal.mop.mcd.order

import com.ActionPayload

fun ActionPayload.toApiRequestPayload(): AdyenActionResultRequest? {
    val actionResult = result
    val identifyResult = actionResult.identifyResult
    // An identify result wins even if challenge or redirect fields are also set.
    if (identifyResult != null) {
        return ThreeDsIdentifyResultRequest.from(
            paymentData = paymentData,
            identifyResult = identifyResult,
        )
    }

    val challengeResult = actionResult.challengeResult
    if (challengeResult != null) {
        return ThreeDsChallengeResultRequest.from(
            paymentData = paymentData,
            challengeResult = challengeResult,
        )
    }

    // The redirect request needs both md and payload, so md alone falls through to null.
    val md = actionResult.md
    if (md != null) {
        val payload = actionResult.payload
        if (payload != null) {
            return ThreeDsRedirectResultRequest.from(
                paymentData = paymentData,
                md = md,
                payload = payload,
            )
        }
    }

    return null
}
