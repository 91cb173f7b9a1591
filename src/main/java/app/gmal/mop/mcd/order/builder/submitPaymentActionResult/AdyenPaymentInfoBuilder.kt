/*
 * Turns a parsed Adyen action result into the payment method info sent with a V3 order request.
 * One field of the result's details is wrapped alone in a one-key JSON object, and type is left
 * empty. A null result, or a result with neither field set, raises IllegalArgumentException
 * instead of producing a partial payload.
 */
package app.gmal.mop.mcd.order.builder.submitPaymentActionResult

import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

internal class AdyenPaymentInfoBuilder(private val adyenResult: ParsedAdyenResultJsonData?) :
    V3PaymentInfoBuilderInterface {
    override fun build(): CreateOrderRequestV3.PaymentMethodInfo {
        if (adyenResult == null) {
            throw IllegalArgumentException("parsedAdyenResultJsonData was null")
        }

        // The 3DS result is checked first, so when both fields are set only threeDSResult is sent
        // and redirectResult is dropped.
        if (adyenResult.details.threeDSResult != null) {
            return CreateOrderRequestV3.PaymentMethodInfo(
                pspName = PaymentProviderType.Adyen.pspName,
                type = "",
                details = Json.encodeToJsonElement(mapOf("threeDSResult" to adyenResult.details.threeDSResult))
            )
        } else if (adyenResult.details.redirectResult != null) {
            return CreateOrderRequestV3.PaymentMethodInfo(
                pspName = PaymentProviderType.Adyen.pspName,
                type = "",
                details = Json.encodeToJsonElement(mapOf("redirectResult" to adyenResult.details.redirectResult))
            )
        }
        throw IllegalArgumentException("No valid payload is found for parsedAdyenResultJsonData")
    }
}
