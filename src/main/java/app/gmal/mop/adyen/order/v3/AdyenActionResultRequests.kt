/*
 * Turns parsed Adyen action-result details into the matching request body for the order flow. The
 * first set detail field, checked in a fixed order, picks the request type: 3DS fingerprint, then
 * challenge result, then md with paRes, then payload, then redirectResult. The delivery address
 * comes from the optional order request and is passed to most builders. Null is returned when no
 * detail field is set.
 */
package app.gmal.mop.adyen.order.v3

import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.adyen.SecurityRedirectResultRequest
import app.gmal.mop.adyen.VippsResultRequest
import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

fun ParsedAdyenResultJsonData.toApiRequestPayload(
    returnUrl: String?,
    tokenPaymentMethod: DetailTokenPaymentMethod? = null,
    createOrderRequestV2: CreateOrderRequestV2? = null
): PaymentActionResultRequest? {
    // Every branch needs paymentData, so its absence throws before any detail is read, even where
    // the result would otherwise be null.
    val paymentData = this.paymentData ?: throw IllegalArgumentException("Payment data is missing from the order")
    val fingerprint = this.details.fingerprint
    val challengeResult = this.details.challengeResult
    val md = this.details.md
    val paRes = this.details.paRes
    val payload = this.details.payload
    val redirectResult = this.details.redirectResult
    // The check order sets precedence: with both fingerprint and challengeResult set, only the
    // identify request is built.
    return if (fingerprint != null) {
        return ThreeDsIdentifyResultRequest.from(
            paymentData = paymentData,
            fingerprint = fingerprint,
            address = createOrderRequestV2?.delivery?.address
        )
    } else if (challengeResult != null) {
        return ThreeDsChallengeResultRequest.from(
            paymentData = paymentData,
            challengeResult = challengeResult,
            address = createOrderRequestV2?.delivery?.address
        )
    } else if (md != null && paRes != null) {
        return ThreeDsRedirectResultRequest.from(
            paymentData = paymentData,
            md = md,
            paRes = paRes,
            address = createOrderRequestV2?.delivery?.address
        )
    } else if (payload != null) {
        // A payload result needs a return URL whatever the payment method type.
        if (returnUrl == null) {
            throw IllegalArgumentException("Return url is required for ${tokenPaymentMethod?.type} payment method")
        }

        // Only a Vipps token method gets the Vipps request, which also carries the address; any
        // other or null method gets the security redirect request.
        return if (tokenPaymentMethod?.type == PaymentMethodType.Vipps) {
            VippsResultRequest.fromOrder(paymentData, payload, returnUrl, createOrderRequestV2?.delivery?.address)
        } else {
            SecurityRedirectResultRequest.fromOrder(
                paymentData = paymentData,
                payload = payload,
                returnUrl = returnUrl
            )
        } ?: throw IllegalArgumentException("Return url is required for ${tokenPaymentMethod?.type} payment method")
    } else if (redirectResult != null) {
        return ThreeDsKlarnaRedirectRequestResult.from(
            paymentData = paymentData,
            redirectResult = redirectResult,
            address = createOrderRequestV2?.delivery?.address
        )
    } else {
        // No recognised detail field is set.
        null
    }
}
