/*
 * Builds the Kcp payment method info with type fixed to Kcp; the only input is the flag given at
 * construction.
 */
package app.gmal.mop.mcd.order.builder.submitPaymentActionResult

import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

internal class KCPPaymentInfoBuilder(val enableInquiry: Boolean) :
    V3PaymentInfoBuilderInterface {
    override fun build(): CreateOrderRequestV3.PaymentMethodInfo {
        // With the flag on, details is the JSON object {"EnableInquiry": true}; with it off,
        // details is null rather than an empty object.
        val details: JsonElement? = if (enableInquiry)
            Json.encodeToJsonElement(mapOf("EnableInquiry" to true))
        else null
        return CreateOrderRequestV3.PaymentMethodInfo(
            pspName = PaymentProviderType.Kcp.pspName,
            type = "Kcp",
            details = details
        )
    }
}
