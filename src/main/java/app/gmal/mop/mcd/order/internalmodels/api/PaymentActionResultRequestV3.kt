/*
 * Serializable request body that wraps the payment method info type defined in
 * CreateOrderRequestV3.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
data class PaymentActionResultRequestV3(
    val paymentMethodInfo: CreateOrderRequestV3.PaymentMethodInfo
)
