/*
 * Declares the contract that a provider-specific wallet repository fulfils, plus a factory that
 * chooses the implementation from the provider's name. Callers get a repository through
 * getPaymentProviderRepository. They then query it for recurring and token payment methods,
 * passing the set of payment method types they accept, and ask whether a CVV must be entered at
 * sale. The factory returns null for any provider name it does not map, so every caller has to
 * handle a missing repository.
 */
package app.gmal.mop.mcd.wallet.repository

import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse.Response.PaymentProvider
import com.ralnotra.core.RemoteStringRepository

/**
 * [WalletRepositoryInterface] integrating with a payment provider.
 * [getPaymentProviderRepository] picks the implementation for a given provider.
 */
interface WalletRepositoryInterface {
    val merchantName: String?
    val paymentProvider: PaymentProvider

    /**
     * Implementations receive the full set of method types the caller can accept and return the
     * matching recurring methods.
     */
    fun findRecurringPaymentMethods(availablePaymentMethodTypes: Set<PaymentMethodType>): List<RecurringPaymentMethod>
    /**
     * Because selected defaults to null, callers without a chosen token can pass only
     * availablePaymentMethodTypes, by name.
     */
    fun findTokenPaymentMethods(
        selected: DetailTokenPaymentMethod? = null,
        availablePaymentMethodTypes: Set<PaymentMethodType>
    ): List<TokenPaymentMethod>
    fun requireCvvAtSale(): Boolean

    companion object {
        fun getPaymentProviderRepository(
            paymentProvider: PaymentProvider,
            enableStoreCardConsent: Boolean,
            remoteStringRepository: RemoteStringRepository
        ): WalletRepositoryInterface? {
            // Each branch passes the provider's merchantName as its own argument. Only some
            // implementations also receive the store-card consent flag or the remote string
            // repository. Any name not listed here falls to else and yields null.
            return when (paymentProvider.name) {
                PaymentProviderType.Adyen -> AdyenRepository(paymentProvider, paymentProvider.merchantName, enableStoreCardConsent)
                PaymentProviderType.CyberSource -> CyberSourceRepository(paymentProvider,  paymentProvider.merchantName)
                PaymentProviderType.MastercardGateway -> MasterCardRepository(paymentProvider, paymentProvider.merchantName, enableStoreCardConsent, remoteStringRepository)
                PaymentProviderType.Midtrans -> MidtransRepository(paymentProvider, paymentProvider.merchantName, remoteStringRepository)
                PaymentProviderType.RalvoLix -> RalvoLixRepository(paymentProvider, paymentProvider.merchantName, remoteStringRepository)
                PaymentProviderType.Kcp ->KCPRepository(paymentProvider, paymentProvider.merchantName, remoteStringRepository )
                else -> null
            }
        }
    }
}
