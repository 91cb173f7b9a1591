/*
 * Converts a flow of payment-provider lists into lists of WalletProvider objects. Each collect
 * call builds a WalletProvidersFlowCollector that holds the wallet, so wallet values are read on
 * each emission rather than when the flow is built.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.providers.WalletProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WalletProvidersFlow(
    private val upstream: Flow<List<GetPaymentMethodsResponse.Response.PaymentProvider>>,
    private val wallet: WalletImplementation
) : Flow<List<WalletProvider>> {
    override suspend fun collect(collector: FlowCollector<List<WalletProvider>>) =
        upstream.collect(WalletProvidersFlowCollector(collector, wallet))
}
