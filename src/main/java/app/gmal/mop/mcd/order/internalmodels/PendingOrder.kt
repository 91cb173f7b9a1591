/*
 * Serializable record that pairs an order id with the payment method type chosen for that order.
 */
package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

import kotlinx.serialization.Serializable

@Serializable
data class PendingOrder(
    val orderId: String,
    val paymentMethod: PaymentMethodType
)
