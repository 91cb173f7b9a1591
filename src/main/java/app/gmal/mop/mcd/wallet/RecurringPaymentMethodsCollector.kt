/*
 * Emits, for each WalletRepository received, the list that its findRecurringPaymentMethods()
 * returns.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.repository.WalletRepository

import kotlinx.coroutines.flow.FlowCollector

internal class RecurringPaymentMethodsCollector(
    private val collector: FlowCollector<@JvmSuppressWildcards List<RecurringPaymentMethod>>,
) : FlowCollector<@JvmSuppressWildcards WalletRepository> {

    /**
     * One list is forwarded per repository, in order, with no filtering or caching between
     * emissions.
     */
    override suspend fun emit(value: WalletRepository) {
        collector.emit(
            value.findRecurringPaymentMethods()
        )
    }
}
