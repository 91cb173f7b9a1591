/*
 * Builds the Koin definitions for ordering. These are named singletons for the shared state store
 * and the state built on it, one application singleton whose creation also runs
 * GmalMopModuleInstaller, and factories that fetch each module from that application. The first
 * lookup of RestaurantCatalog, Order, Delivery or Payment creates the application, so installation
 * happens once. getStateStorage uses the global Koin instance to build a store's storage by name.
 */
package app.gmal.mop.koin

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.GmalMopApplicationInterface
import app.gmal.mop.createApp
import app.gmal.mop.datasources.NetworkRemoteConfigDataSourceImpl
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.Payment
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import app.gmal.mop.mcd.wallet.Wallet
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.StateStoreBuilder
import app.gmal.mop.state.StateStoreStorage
import app.gmal.mop.mcd.wallet.koin.mopWalletModules
import app.gmal.mop.mcd.restaurantcatalog.koin.mopRestaurantModules
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform

/**
 * The order-and-pay modules: the shared state and its store, the application with the restaurant
 * catalog, order and delivery modules installed, and those modules for injection.
 */
val mcmModuleInjection: Module = module {
    includes(mopPlatformModules, mopWalletModules, mopRestaurantModules)
    // A new MopApiConfig is built on every get; the installer takes one when the application is
    // created.
    factory { MopApiConfig(get(), get(), get()) }
    factory<NetworkRemoteConfigDataSource> { NetworkRemoteConfigDataSourceImpl(get()) }
    // The qualifier strings tie these two singletons together. The State is built from the store
    // resolved under the same name, so the strings must match exactly.
    single<StateStore>(named("KoinNames.StateHolder.SharedStateStore")) { StateStoreBuilder.applicationStateStore() }
    single<State>(named("KoinNames.StateHolder.SharedState")) {
        GmalMopApplication.defaultState(get(named("KoinNames.StateHolder.SharedStateStore")))
    }
    // install is called for all three modules inside this definition, before the application is
    // returned to whoever resolved it.
    single<GmalMopApplicationInterface> {
        val application = createApp(
            state = get(named("KoinNames.StateHolder.SharedState")),
            stateStore = get(named("KoinNames.StateHolder.SharedStateStore")),
        )
        // The wallet is looked up when the order module asks, not when the application is built.
        GmalMopModuleInstaller(
            mop = application,
            userTimeFormat = get(),
            dealsRepository = get(),
            accountRepository = get(),
            geolocationRepository = get(),
            mopApiConfig = get(),
            marketStateHolder = get(),
            httpClient = get<HttpClient>(named("AuthenticatedDsApiClient")),
            remoteStringRepository = get(),
            fraudCheckRepository = get(),
            phoneFormatter = get(),
            environment = get(),
            crashlytics = get(),
            deviceIdRepository = get(),
            mutableRestaurantCatalogStateHolder = get(),
            getDetailTokenPaymentMethod = { get<Wallet>().detailTokenPaymentMethod },
            getSelectedPaymentProvider = { get<Wallet>().selectedPaymentProvider },
            getStoredPaymentMethod = { get<Wallet>().storedPaymentMethod },
            getOnSitePaymentMethod = { get<Wallet>().onSitePaymentMethod },
            getPublicKey = { get<Wallet>().getPublicKey() },
            getMastercardSessionId = { get<Wallet>().getMastercardSessionId(it) },
            getMasterCardGooglePayCardSetup = { get<Wallet>().masterCardGooglePayCardSetup() },
            getMasterCardApplePayCardSetup = { get<Wallet>().masterCardApplePayCardSetup() },
            kmpPlatformConfiguration = get(),
        ).moduleInstall()
        application
    }
    factory<RestaurantCatalog> { get<GmalMopApplicationInterface>().restaurantCatalog() }
    factory<Order> { get<GmalMopApplicationInterface>().order() }
    factory<Delivery> { get<GmalMopApplicationInterface>().delivery() }
    // Payment is served by the order object, so Order and Payment lookups reach the same module of
    // one application.
    factory<Payment> { get<GmalMopApplicationInterface>().order() }
}

/**
 * Koin must already be started. The name goes to the platform's StateStoreStorage factory as its
 * parameter, and each call gets a new instance from that factory.
 */
fun getStateStorage(name: String): StateStoreStorage {
    return KoinPlatform.getKoin().get { parametersOf(name) }
}
