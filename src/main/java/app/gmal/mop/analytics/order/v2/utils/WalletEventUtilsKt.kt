/*
 * Derives the text labels that wallet analytics events carry, from the current WalletStateHolder
 * values or the receiver, falling back to fixed labels when nothing more specific is present.
 */
@file:JvmName("WalletEventUtilsKt")

package app.gmal.mop.analytics.order.v2.utils

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.order.v2.PaymentEventState
import app.gmal.mop.analytics.order.v2.PaymentStep
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.StorablePaymentMethod
import app.gmal.mop.mcd.wallet.states.WalletStateHolder

/**
 * A null event or any event other than a start falls to the else branch and gives the initial step
 * id.
 */
internal fun getCurrentWalletAction(walletStateHolder: WalletStateHolder): String =
    when (val walletEvent = walletStateHolder.walletEvent.value) {
        is PaymentEventState.PaymentActionStart -> walletEvent.paymentActionType
        else -> PaymentStep.INITIAL.id
    }

/**
 * For Adyen the label is the Adyen subtype, else "redirect" when a Mastercard response exists,
 * else "unknown", which includes when no response is stored yet.
 */
internal fun PaymentActionResult.getCurrentWalletEventType(walletStateHolder: WalletStateHolder): String = when (this) {
    is PaymentActionResult.AdyenActionResult ->
        walletStateHolder.addPaymentPartialContentResult.value?.data?.response?.let { paymentMethodResponse ->
            paymentMethodResponse.adyen?.getAdyenActionSubType()
                ?: paymentMethodResponse.mastercard?.let {
                    "redirect"
                }
        } ?: "unknown"
    is PaymentActionResult.RalvoLixActionResult,
    is PaymentActionResult.CyberSourceActionResult,
    is PaymentActionResult.MasterCardActionResult,
    is PaymentActionResult.MidtransActionResult,
    is PaymentActionResult.KCPActionResult -> "redirect"
}

/**
 * Klarna is the only recurring method with its own label.
 */
internal fun StorablePaymentMethod.getRecurringType(): String = when (this) {
    is StorablePaymentMethod.AdyenKlarna -> PaymentMethodType.KlarnaPayNow.id
    else -> "Card"
}
