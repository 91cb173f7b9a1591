/*
 * Derives the active payment provider from the wallet's current selections.
 */
package app.gmal.mop.mcd.wallet.utils

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.states.WalletStateHolder

fun WalletStateHolder.calculateSelectedPaymentProvider(): PaymentProviderType? {
    val storedPaymentMethod = selectedStoredPaymentMethod.value
    val detailTokenPaymentMethod = selectedDetailTokenPaymentMethod.value

    // A stored selection whose psp is null falls through to the token selection, and the result is
    // null when neither gives a provider.
    return storedPaymentMethod?.psp
        ?: detailTokenPaymentMethod?.psp
}
