/*
 * Contract for objects that turn a single Adyen result string into a PaymentActionResultRequest.
 */
package app.gmal.mop.adyen.wallet

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest

interface AdyenActionResultRequestsBehaviour {

    infix fun toAdyenActionResultRequest(adyenActionResultInformation: String): PaymentActionResultRequest
}
