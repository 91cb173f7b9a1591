/*
 * Builds a WalletRepository from the fetched payment providers and methods, or returns null when
 * either list is null. Providers are narrowed first by the KCP rule and then by remote-config
 * support. The survivors are mapped to per-provider repositories, dropping any the factory returns
 * null for. The repository also receives the payment methods, the remote config, a bound
 * channel-delivery check, the tax-discount flag, the string repository and a callback built on the
 * implementation.
 */
package com

import app.gmal.mop.mcd.wallet.WalletImplementation
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.repository.WalletRepository
import app.gmal.mop.mcd.wallet.repository.WalletRepositoryInterface
import app.gmal.mop.mcd.wallet.utils.supportsPaymentProvider

public class WalletRepositoryBuilder(public val implementation: WalletImplementation) {
    public suspend fun build(
        providers: List<GetPaymentMethodsResponse.Response.PaymentProvider>?,
        paymentMethods: List<Any?>?
    ): WalletRepository? {
        if (providers != null && paymentMethods != null) {
            var availableProviders: List<GetPaymentMethodsResponse.Response.PaymentProvider> = providers
            // Only decides whether the KCP rule applies; the matched provider itself is not used
            // later.
            val kcpProvider = providers.firstOrNull { it.pspId == PaymentProviderType.Kcp.pspId }
            // With KCP offered, either CyberSource (KCP pilot) or KCP itself is left out
            if (kcpProvider != null) {
                // Example: with providers KCP, CyberSource and X, pilot enabled leaves KCP and X,
                // and pilot disabled leaves CyberSource and X.
                if (this.implementation.remoteConfig.isKcpInPilotEnabled()) {
                    availableProviders = providers.filter { it.pspId != PaymentProviderType.CyberSource.pspId }
                } else {
                    availableProviders = providers.filter { it.pspId != PaymentProviderType.Kcp.pspId }
                }
            }
            val supportedProviders = availableProviders.filter { this.implementation.remoteConfig.supportsPaymentProvider(it.name) }
            val remoteConfig = this.implementation.remoteConfig
            // A bound callable reference, so the repository reads the implementation's value each
            // time it invokes it rather than a copy taken here.
            val isChannelDelivery = this.implementation::isChannelDelivery
            // Providers with no matching repository are skipped, so the list can be shorter than
            // supportedProviders or empty.
            val providerRepositories = supportedProviders.mapNotNull { provider ->
                WalletRepositoryInterface.getPaymentProviderRepository(
                    provider,
                    this.implementation.remoteConfig.isStoreCardConsentEnabled(),
                    this.implementation.stringRepository
                )
            }
            val taxDiscountEnabled: Boolean? = this.implementation.restaurantStateHolder.paymentTaxDiscountEnabled.value
            // A null state value counts as disabled.
            val isTaxDiscountEnabled = taxDiscountEnabled ?: false
            val str = this.implementation.stringRepository
            val callback = IndexedCaptureFunction(this.implementation, 28)
            val walletRepository = WalletRepository(paymentMethods, remoteConfig, isChannelDelivery, providerRepositories, isTaxDiscountEnabled, str, callback)
            return walletRepository
        }
        return null
    }
}
