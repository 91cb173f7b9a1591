/*
 * Exposes upstream store-payment-method results as a cold flow of PaymentAction values, doing no
 * work until collected.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.api.util.PartialContent
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentActionFlow(
    private val upstream: Flow<@JvmSuppressWildcards PartialContent<StorePaymentMethodResponse, WalletErrorResponse>?>,
    private val walletImplementation: WalletImplementation
) : Flow<@JvmSuppressWildcards PaymentAction?> {

    /**
     * Each collection wraps the caller's collector in a fresh PaymentActionCollector and collects
     * upstream again. So provider lookup, wallet events and error mapping run once per value for
     * each collector.
     */
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards PaymentAction?>) {
        upstream.collect(
            PaymentActionCollector(
                collector = collector,
                walletImplementation = walletImplementation
            )
        )
    }
}
