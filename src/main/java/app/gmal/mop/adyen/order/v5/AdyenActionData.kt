/*
 * Models the results of Adyen payment actions that an order flow sends back to the API, with one
 * data class for each kind of action. A caller builds the variant for the action it completed,
 * then calls toApiRequestPayload to get the request body. Each variant passes its own fields to a
 * factory on the matching request type. Every variant carries deliveryAddress because the
 * interface requires it, but not every factory receives it.
 */
package app.gmal.mop.adyen.order.v5

import app.gmal.mop.adyen.SecurityRedirectResultRequest
import app.gmal.mop.adyen.VippsResultRequest
import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.adyen.order.v3.ThreeDsChallengeResultRequest
import app.gmal.mop.adyen.order.v3.ThreeDsIdentifyResultRequest
import app.gmal.mop.adyen.order.v3.ThreeDsKlarnaRedirectRequestResult
import app.gmal.mop.adyen.order.v3.ThreeDsRedirectResultRequest
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2.Delivery.Address
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

sealed interface AdyenActionData {

    /**
     * Nullable. Every factory gets it except the non-Vipps branch of Payload, which drops it.
     */
    val deliveryAddress: Address?

    fun toApiRequestPayload(): PaymentActionResultRequest

    data class Redirect(
        val paymentData: String,
        val md: String,
        val paRes: String,
        override val deliveryAddress: Address?,
    ) : AdyenActionData {
        override fun toApiRequestPayload() =
            ThreeDsRedirectResultRequest.from(paymentData, md, paRes, deliveryAddress)
    }

    data class Identify(
        val paymentData: String,
        val fingerprint: String,
        override val deliveryAddress: Address?
    ) : AdyenActionData {
        override fun toApiRequestPayload() =
            ThreeDsIdentifyResultRequest.from(paymentData, fingerprint, deliveryAddress)
    }

    data class Challenge(
        val paymentData: String,
        val challengeResult: String,
        override val deliveryAddress: Address?
    ) : AdyenActionData {
        override fun toApiRequestPayload() =
            ThreeDsChallengeResultRequest.from(paymentData, challengeResult, deliveryAddress)
    }

    data class KlarnaRedirect(
        val paymentData: String,
        val redirectResult: String,
        override val deliveryAddress: Address?
    ) : AdyenActionData {
        override fun toApiRequestPayload() = ThreeDsKlarnaRedirectRequestResult.from(
            paymentData,
            redirectResult,
            deliveryAddress
        )
    }

    data class Payload(
        val paymentData: String,
        val payload: String,
        val tokenType: PaymentMethodType?,
        val returnUrl: String?,
        override val deliveryAddress: Address?,
    ) : AdyenActionData {
        /**
         * A null tokenType falls through to the else branch. Both branches throw
         * IllegalArgumentException from requireNotNull when returnUrl is null, so a Payload with
         * no return URL can't be converted, whatever its token type.
         */
        override fun toApiRequestPayload(): PaymentActionResultRequest {
            return when (tokenType) {
                PaymentMethodType.Vipps -> {
                    requireNotNull(returnUrl) { "Return url is required for $tokenType payment method" }
                    // After requireNotNull, returnUrl is smart-cast to a non-null String, so it
                    // can be passed here without further checks.
                    VippsResultRequest.fromOrder(
                        paymentData, payload, returnUrl, deliveryAddress,
                    )
                }

                else -> {
                    requireNotNull(returnUrl) { "Return url is required for $tokenType payment method" }
                    // Unlike the Vipps branch, this one doesn't forward the delivery address.
                    SecurityRedirectResultRequest.fromOrder(
                        paymentData, payload, returnUrl
                    )
                }
            }
        }
    }

    /**
     * Both result fields default to null, so a caller can set only the one its action produced.
     * authType is passed to the factory as its last argument.
     */
    data class Details(
        val authType: String,
        val threeDSResult: String? = null,
        val redirectResult: String? = null,
        override val deliveryAddress: Address?
    ) : AdyenActionData {

        override fun toApiRequestPayload() =
            ThreeDsResultRequests.from(threeDSResult, redirectResult, deliveryAddress, authType)
    }
}
