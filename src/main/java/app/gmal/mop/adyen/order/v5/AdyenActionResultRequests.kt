/*
 * Builds an order payment action-result request from parsed Adyen result data, applying caller
 * settings from the PayloadConfig lambda before converting the details.
 */
package app.gmal.mop.adyen.order.v5

import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.adyen.clientmodels.PayloadConfig
import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest

fun ParsedAdyenResultJsonData.createPayload(
    payloadConfig: PayloadConfig.() -> Unit = { }
): PaymentActionResultRequest {
    val configuration = PayloadConfig().apply(payloadConfig)

    // authType is ThreeDS whenever threeDSResult is set, even if redirectResult is also set;
    // otherwise it is Redirect.
    return AdyenActionData.Details(
        authType = if (details.threeDSResult != null) "ThreeDS" else "Redirect",
        threeDSResult = details.threeDSResult,
        redirectResult = details.redirectResult,
        deliveryAddress = configuration.orderDeliveryAddress,
    ).toApiRequestPayload()
}
