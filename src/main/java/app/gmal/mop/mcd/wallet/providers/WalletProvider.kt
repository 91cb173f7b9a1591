/*
 * Holds what every provider-specific wallet flow shares, together with a factory that picks the
 * flow from the provider type. Both providers get the same state holder and API.
 */
package app.gmal.mop.mcd.wallet.providers

import app.gmal.mop.mcd.wallet.api.WalletApi
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.states.MutableWalletStateHolder

internal interface WalletProvider {
  val paymentProviderType: PaymentProviderType?
  val disableApiVersionThree: Boolean
  companion object {
    internal fun createWalletProvider(
      paymentProviderType: PaymentProviderType?,
      disableApiVersionThree: Boolean,
      walletApi: WalletApi,
      walletStateHolder: MutableWalletStateHolder
    ): WalletProvider? {
      // Only Adyen and MastercardGateway map to a provider, so a null or any other type returns
      // null and the caller must handle it.
      return when (paymentProviderType) {
        PaymentProviderType.Adyen -> AdyenProvider(
          walletStateHolder = walletStateHolder,
          walletApi = walletApi,
          paymentProviderType,
          disableApiVersionThree
        )
        PaymentProviderType.MastercardGateway -> MastercardProvider(
          walletStateHolder = walletStateHolder,
          walletApi = walletApi,
          paymentProviderType,
          disableApiVersionThree
        )
        else -> null
      }
    }
  }
}
