/*
 * Turns a flow of WalletRepository values into a flow of their selected stored payment methods,
 * which may be null.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.repository.WalletRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferredPaymentMethodFlow(
    private val upstream: Flow<@JvmSuppressWildcards WalletRepository>,
    private val walletImplementation: WalletImplementation,
) : Flow<@JvmSuppressWildcards StoredPaymentMethod?> {

    /**
     * Each collector gets its own PreferredPaymentMethodCollector and its own upstream collection.
     * The state holder's payment methods result is read anew for each value, not captured here.
     */
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards StoredPaymentMethod?>) {
        upstream.collect(
            PreferredPaymentMethodCollector(
                collector = collector,
                walletImplementation = walletImplementation
            )
        )
    }
}
