/*
 * Tells a data-free prerequisite step apart from a payment action. The payment action holds
 * threeDs2 and pspAction, and either can be null.
 */
package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.order.internalmodels.api.Order

sealed class PaymentActionState {

    object IsPreRequisite : PaymentActionState()

    data class PaymentAction(
        val threeDs2: Order.ThreeDs2?,
        val pspAction: Order.PspAction?,
    ) : PaymentActionState()
}
