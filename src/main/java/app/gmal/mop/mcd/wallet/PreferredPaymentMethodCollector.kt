/*
 * Forwards, for each WalletRepository, the selected payment method it finds in the wallet state
 * holder's current payment methods result, which may be null.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.repository.WalletRepository

import kotlinx.coroutines.flow.FlowCollector

internal class PreferredPaymentMethodCollector(
    private val collector: FlowCollector<@JvmSuppressWildcards StoredPaymentMethod?>,
    private val walletImplementation: WalletImplementation,
) : FlowCollector<@JvmSuppressWildcards WalletRepository> {

    override suspend fun emit(value: WalletRepository) {
        // requireNotNull throws IllegalArgumentException if no payment methods result is held yet,
        // which ends the collection.
        collector.emit(
            value.getSelectedPaymentMethod(
                requireNotNull(walletImplementation.walletStateHolder.paymentMethodsResult.value)
            )
        )
    }
}
