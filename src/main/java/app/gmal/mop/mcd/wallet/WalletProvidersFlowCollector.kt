/*
 * Builds one list of WalletProvider objects from each provider list it receives and emits that
 * list downstream.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.providers.WalletProvider
import kotlinx.coroutines.flow.FlowCollector

internal class WalletProvidersFlowCollector(
    private val downstream: FlowCollector<List<WalletProvider>>,
    private val wallet: WalletImplementation
) : FlowCollector<List<GetPaymentMethodsResponse.Response.PaymentProvider>> {
    /**
     * Emits exactly one list per upstream list and drops providers for which the factory returns
     * null. For example, three providers with one null result yield a list of two.
     */
    override suspend fun emit(value: List<GetPaymentMethodsResponse.Response.PaymentProvider>) =
        downstream.emit(
            value.mapNotNull {
                // Only the provider name comes from the response. The config flag, API and state
                // holder are taken from wallet on every call.
                WalletProvider.createWalletProvider(
                    it.name,
                    wallet.remoteConfig.isWalletMsApiVersionThreeDisabled(),
                    wallet.walletApi,
                    wallet.walletStateHolder
                )
            }
        )
}
