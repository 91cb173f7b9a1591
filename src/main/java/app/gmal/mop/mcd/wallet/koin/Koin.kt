package app.gmal.mop.mcd.wallet.koin

import app.gmal.mop.analytics.order.v2.WalletEventBuilder
import app.gmal.mop.analytics.order.v2.wallet.WalletEventBuilderImp
import app.gmal.mop.datasources.WalletRemoteConfigDataSource
import app.gmal.mop.datasources.WalletRemoteConfigDataSourceImpl
import app.gmal.mop.mcd.wallet.Wallet
import app.gmal.mop.mcd.wallet.WalletImplementation
import app.gmal.mop.mcd.wallet.api.WalletApi
import app.gmal.mop.mcd.wallet.api.WalletApiImplementation
import app.gmal.mop.mcd.wallet.states.MutableWalletStateHolder
import app.gmal.mop.mcd.wallet.states.MutableWalletStateHolderImpl
import app.gmal.mop.mcd.wallet.states.WalletStateHolder
import app.gmal.mop.mcd.wallet.utils.PaymentCardValidation
import app.gmal.mop.mcd.wallet.utils.PaymentCardValidator
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The wallet: its state holder (one instance for both of its types), the wallet API on the
 * authenticated DS client, its remote config, event builder and card validator, and the wallet
 * itself, a single that loads the saved wallet state when first built.
 */
val mopWalletModules: Module =
  module {
    single<MutableWalletStateHolder> { MutableWalletStateHolderImpl(get()) }
    single<WalletStateHolder> { get<MutableWalletStateHolder>() }
    factory<WalletApi> {
      WalletApiImplementation(get<HttpClient>(named("AuthenticatedDsApiClient")), get(), get(), get())
    }
    factory<WalletRemoteConfigDataSource> { WalletRemoteConfigDataSourceImpl(get(), get()) }
    single<WalletEventBuilder> { WalletEventBuilderImp(get()) }
    factory<PaymentCardValidator> { PaymentCardValidation() }
    single<Wallet> {
      WalletImplementation(
        walletStateHolder = get(),
        walletApi = get(),
        remoteConfig = get(),
        paymentCardValidator = get(),
        stringRepository = get(),
        crashlytics = get(),
        fraudCheckRepository = get(),
        walletEventBuilderImp = get(),
        restaurantStateHolder = get(),
        platformConfiguration = get(),
      )
    }
  }
