/*
 * Exposes the recurring payment methods of each upstream WalletRepository as a cold flow of lists.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.repository.WalletRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecurringPaymentMethodsFlow(
    private val upstream: Flow<@JvmSuppressWildcards WalletRepository>,
) : Flow<@JvmSuppressWildcards List<RecurringPaymentMethod>> {

    /**
     * Collection is delegated to upstream with a fresh RecurringPaymentMethodsCollector per
     * collector, so each collector triggers its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards List<RecurringPaymentMethod>>) {
        upstream.collect(
            RecurringPaymentMethodsCollector(
                collector = collector
            )
        )
    }
}
