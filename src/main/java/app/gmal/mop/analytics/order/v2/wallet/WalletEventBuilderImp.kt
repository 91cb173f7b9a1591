/*
 * Builds PaymentEventState analytics records for wallet actions: adding and deleting recurring
 * methods, cancellations, errors, and the start and end of a payment action. Each builder fills
 * its event from the receiver plus values read live from the shared WalletStateHolder on every
 * call, so the output reflects the holder's state at that moment. The end event's action type
 * comes from the holder's stored add-payment response, and a cancellation takes its action type
 * from the holder's wallet event when that is a PaymentActionStart.
 */
package app.gmal.mop.analytics.order.v2.wallet

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.order.v2.PaymentEventState
import app.gmal.mop.analytics.order.v2.WalletEventBuilder
import app.gmal.mop.analytics.order.v2.utils.getCurrentWalletAction
import app.gmal.mop.analytics.order.v2.utils.getCurrentWalletEventType
import app.gmal.mop.analytics.order.v2.utils.getPaymentActionEventType
import app.gmal.mop.analytics.order.v2.utils.getRecurringType
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.StorablePaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.states.WalletStateHolder
import app.gmal.mop.mcd.wallet.utils.calculateSelectedPaymentProvider

internal class WalletEventBuilderImp(private val walletStateHolder: WalletStateHolder) : WalletEventBuilder {

    /**
     * Recomputed on each read; it is an empty string when no provider is selected.
     */
    private val selectedProviderName: String
        get() = walletStateHolder.calculateSelectedPaymentProvider()?.name ?: ""

    /**
     * Both a missing event and an event without a type map to the Unknown id.
     */
    private val currentPaymentMethodType: String
        get() = when (val event = walletStateHolder.walletEvent.value) {
            null -> PaymentMethodType.Unknown.id
            else -> event.paymentMethodType ?: PaymentMethodType.Unknown.id
        }

    override fun StorablePaymentMethod.toAddRecurringPaymentMethodEvent(): PaymentEventState =
        PaymentEventState.AddRecurringPaymentMethod(
            key = "wallet_add_recurring",
            paymentMethodType = getRecurringType(),
            paymentProviderType = selectedProviderName
        )

    /**
     * A stored method without a brand is reported with an empty type.
     */
    override fun StoredPaymentMethod.toDeleteRecurringPaymentEvent(): PaymentEventState =
        PaymentEventState.DeleteRecurringPaymentMethod(
            key = "wallet_delete_recurring",
            paymentMethodType = this.brand ?: "",
            paymentProviderType = selectedProviderName
        )

    /**
     * The when has no else branch, so every ClientEvent kind must be handled here. A cancellation
     * reports which action was in progress, while an error carries codes instead, with a missing
     * API code sent as empty.
     */
    override fun ClientEvent.toWalletEventState(): PaymentEventState = when (this) {
        is ClientEvent.CancelledPayment -> PaymentEventState.PaymentCancelled(
            key = "wallet_action_cancelled",
            paymentActionType = getCurrentWalletAction(walletStateHolder),
            paymentMethodType = currentPaymentMethodType,
            paymentProviderType = selectedProviderName
        )
        is ClientEvent.PaymentError -> PaymentEventState.PaymentError(
            key = "wallet_error",
            paymentMethodType = currentPaymentMethodType,
            paymentProviderType = selectedProviderName,
            errorCode = this.errorCode,
            apiErrorCode = this.apiErrorCode ?: "",
            errorName = this.errorName
        )
    }

    /**
     * The action type depends on the result kind and, for Adyen, on the stored add-payment
     * response, not on the start event.
     */
    override fun PaymentActionResult.toCompletedPaymentActionEvent(): PaymentEventState =
        PaymentEventState.PaymentActionEnd(
            key = "wallet_payment_action_finish",
            paymentActionType = getCurrentWalletEventType(walletStateHolder),
            paymentMethodType = currentPaymentMethodType,
            paymentProviderType = selectedProviderName
        )

    override fun PaymentAction.toCreatePaymentActionEvent(): PaymentEventState {
        return PaymentEventState.PaymentActionStart(
            key = "wallet_payment_action",
            paymentActionType = getPaymentActionEventType(),
            paymentMethodType = currentPaymentMethodType,
            paymentProviderType = selectedProviderName
        )
    }

    /**
     * Unlike the other builders, this takes the method type from the caller and passes no key.
     */
    override fun toRegisterPaymentMethod(paymentMethodType: String): PaymentEventState =
        PaymentEventState.RegisterPaymentMethod(
            paymentMethodType = paymentMethodType,
            paymentProviderType = selectedProviderName
        )
}
