/*
 * Declares conversions from wallet data into PaymentEventState values: payment method
 * registration, storable and stored methods, payment actions and results, and client events.
 */
package app.gmal.mop.analytics.order.v2

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.StorablePaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod

interface WalletEventBuilder {
    fun toRegisterPaymentMethod(paymentMethodType: String): PaymentEventState

    fun ClientEvent.toWalletEventState(): PaymentEventState

    fun StorablePaymentMethod.toAddRecurringPaymentMethodEvent():PaymentEventState

    /**
     * These two signatures match OrderEventBuilder's, so a class that implements both interfaces
     * needs only one implementation of each.
     */
    fun PaymentAction.toCreatePaymentActionEvent(): PaymentEventState

    fun PaymentActionResult.toCompletedPaymentActionEvent(): PaymentEventState

    fun StoredPaymentMethod.toDeleteRecurringPaymentEvent(): PaymentEventState
}
