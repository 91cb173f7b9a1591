/*
 * Maps parsed Adyen result details to a wallet request, returning null when no recognised field is
 * set. Klarna Pay Now redirects take their own branch. Every other case is chosen by the first
 * non-null detail field, in a fixed order. Where both builders exist, disableApiVersionThree picks
 * the v2 or the v3 request.
 */
package app.gmal.mop.adyen.wallet

import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.adyen.SecurityRedirectResultRequest
import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.adyen.wallet.v2.AdyenRequestResult
import app.gmal.mop.adyen.wallet.v2.KlarnaRedirectResultRequestV2
import app.gmal.mop.adyen.wallet.v2.ThreeDsChallengeResultRequest
import app.gmal.mop.adyen.wallet.v2.ThreeDsIdentifyResultRequest
import app.gmal.mop.adyen.wallet.v2.ThreeDsRedirectResultRequest
import app.gmal.mop.adyen.wallet.v3.KlarnaRedirectResultRequestV3
import app.gmal.mop.adyen.wallet.v3.ThreeDsActionRedirectRequest
import app.gmal.mop.adyen.wallet.v3.ThreeDsActionResultRequest
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

fun ParsedAdyenResultJsonData.toApiRequestPayload(
    redirectPaymentMethodType: String? = null,
    klarnaAccountName: String? = null,
    disableApiVersionThree: Boolean = false
): PaymentActionResultRequest? {
    // The Klarna branch is taken only when the caller passes the KlarnaPayNow id; without a
    // redirectResult it returns null rather than trying the 3DS checks.
    return if (redirectPaymentMethodType == PaymentMethodType.KlarnaPayNow.id) {
        if (details.redirectResult != null) {
            // Throws IllegalArgumentException when the account name is absent, which both Klarna
            // builders need.
            requireNotNull(klarnaAccountName) { "klarnaAccountName missing internally in MCM" }

            when (disableApiVersionThree) {
                // Only the v2 request needs paymentData, so a missing paymentData fails here but
                // not on the v3 path.
                true -> KlarnaRedirectResultRequestV2.from(
                    requireNotNull(paymentData) { "Klarna payment data is missing" },
                    details.redirectResult,
                    klarnaAccountName,
                )

                false -> KlarnaRedirectResultRequestV3.from(
                    details.redirectResult,
                    klarnaAccountName,
                )
            }
        } else null
    } else {
        // The check order sets precedence: details with both fingerprint and redirectResult
        // produce a ThreeDsIdentifyResultRequest, and the redirectResult is ignored.
        when {
            details.fingerprint != null -> {
                ThreeDsIdentifyResultRequest.from(
                    requireNotNull(paymentData) { "Payment data is missing" },
                    details.fingerprint,
                )
            }
            details.challengeResult != null -> {
                ThreeDsChallengeResultRequest.from(
                    requireNotNull(paymentData) { "Payment data is missing" },
                    details.challengeResult,
                )
            }
            // Both md and paRes must be present; either one alone falls through to the later
            // checks.
            details.md != null && details.paRes != null -> {
                ThreeDsRedirectResultRequest.from(
                    requireNotNull(paymentData) { "Payment data is missing" },
                    details.md,
                    details.paRes,
                )
            }
            details.payload != null -> {
                SecurityRedirectResultRequest.fromWallet(
                    requireNotNull(paymentData) { "Payment data is missing" },
                    details.payload,
                )
            }
            details.redirectResult != null -> {
                // V2 request when API version three is disabled, V3 otherwise
                when (disableApiVersionThree) {
                    true -> AdyenRequestResult.from(details.redirectResult)
                    false -> ThreeDsActionRedirectRequest.toAdyenActionResultRequest(details.redirectResult)
                }
            }
            // Reached only when no earlier field is set, so a threeDSResult alongside a
            // redirectResult takes the redirect branch above.
            details.threeDSResult != null -> {
                ThreeDsActionResultRequest.toAdyenActionResultRequest(details.threeDSResult)
            }
            else -> null
        }
    }
}
