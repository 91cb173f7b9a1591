package app.gmal.mop.mcd.wallet.utils

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.states.WalletStateHolder

/**
 * A selected stored method's psp wins over the detail-token one. The result is null when neither
 * is selected or neither carries a psp.
 */
fun calculateSelectedPaymentProvider(walletStateHolder: WalletStateHolder): PaymentProviderType? {
    // Reads the current snapshots once, so later changes to the flows are not reflected.
    val storedPaymentMethod = walletStateHolder.selectedStoredPaymentMethod.value
    val detailTokenPaymentMethod = walletStateHolder.selectedDetailTokenPaymentMethod.value

    return storedPaymentMethod?.psp
        ?: detailTokenPaymentMethod?.psp
}
