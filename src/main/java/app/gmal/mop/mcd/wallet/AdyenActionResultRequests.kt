/*
 * Turns an ActionResult into one request payload, chosen first by the redirect payment method type
 * and then by which detail fields are present, or returns null when nothing fits.
 */
package app.gmal.mop.mcd.wallet

import com.ActionResult

fun ActionResult.toApiRequestPayload(
    redirectPaymentMethodType: String? = null,
    klarnaAccountName: String? = null
): AdyenActionResultRequest? {
    // Only the Klarna pay-now id takes the Klarna branch; a null or any other type falls through
    // to the ThreeDs checks.
    return when (redirectPaymentMethodType) {
        PaymentMethodType.KlarnaPayNow.id -> {
            // With no redirect result this yields null, but with one a missing klarnaAccountName
            // makes requireNotNull throw IllegalArgumentException.
            details.redirectResult?.let {
                KlarnaRedirectResultRequest.from(
                    paymentData,
                    it,
                    requireNotNull(klarnaAccountName) { "klarnaAccountName missing internally in MCM" }
                )
            }
        }

        else -> {
            // The order of precedence is identify result, then challenge result, then md with
            // paResponse; each elvis moves on only when the step before it yields null.
            details.identifyResult?.let {
                ThreeDsIdentifyResultRequest.from(paymentData, it)
            } ?: details.challengeResult?.let {
                ThreeDsChallengeResultRequest.from(paymentData, it)
            } ?: run {
                val md = details.md
                val paResponse = details.paResponse
                // Both values are required, so md or paResponse alone gives null.
                if (md != null && paResponse != null)
                    ThreeDsRedirectResultRequest.from(paymentData, md, paResponse)
                else null
            }
        }
    }
}
