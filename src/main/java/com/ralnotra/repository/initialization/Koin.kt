/*
 * Builds the Koin module for the initialization layer by pulling in platformModule and binding
 * every data source, helper and strategy as a factory. A factory creates a new instance on each
 * resolution, while InitializationRepository is a single created once from all of them. Base URLs
 * and API keys are exposed as named () -> String lambdas, which read the current remote-config
 * values when called rather than when bound. Each get() picks its dependency by type from this
 * module or from modules registered elsewhere.
 */
package com.ralnotra.repository.initialization

import app.gmal.mop.GmalMopApplicationInterface
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.account.AccountMerchantIdUpdater
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.lib.logging.utils.LoggingRemoteConfigDataSource
import com.ralnotra.lib.networking.koin.KoinNames
import com.ralnotra.repository.initialization.datasources.AkamaiDataSource
import com.ralnotra.repository.initialization.datasources.AkamaiDataSourceImpl
import com.ralnotra.repository.initialization.datasources.AnalyticsDataSource
import com.ralnotra.repository.initialization.datasources.AnalyticsDataSourceImpl
import com.ralnotra.repository.initialization.datasources.InitializationSharedStorageDataSource
import com.ralnotra.repository.initialization.datasources.InitializationSharedStorageDataSourceImpl
import com.ralnotra.repository.initialization.datasources.LoggingRemoteConfigDataSourceImpl
import com.ralnotra.repository.initialization.datasources.PerformanceDataSource
import com.ralnotra.repository.initialization.datasources.PerformanceDataSourceImpl
import com.ralnotra.repository.initialization.datasources.PlatformRemoteConfigDataSource
import com.ralnotra.repository.initialization.datasources.PlatformRemoteConfigDataSourceImpl
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSourceImpl
import com.ralnotra.repository.initialization.strategies.InitializationAccountStrategy
import com.ralnotra.repository.initialization.strategies.InitializationAccountStrategyImpl
import com.ralnotra.repository.initialization.strategies.InitializationAdvertisementStrategy
import com.ralnotra.repository.initialization.strategies.InitializationAdvertisementStrategyImpl
import com.ralnotra.repository.initialization.strategies.InitializationAuthenticationStrategy
import com.ralnotra.repository.initialization.strategies.InitializationAuthenticationStrategyImpl
import com.ralnotra.repository.initialization.strategies.InitializationBagStrategy
import com.ralnotra.repository.initialization.strategies.InitializationBagStrategyImpl
import com.ralnotra.repository.initialization.strategies.InitializationDealsStrategy
import com.ralnotra.repository.initialization.strategies.InitializationDealsStrategyImpl
import com.ralnotra.repository.initialization.strategies.InitializationRestaurantStrategy
import com.ralnotra.repository.initialization.strategies.InitializationRestaurantStrategyImpl
import com.ralnotra.repository.initialization.utils.AccountMerchantIdUpdaterImpl
import com.ralnotra.repository.initialization.utils.AccountPermissionTagHelper
import com.ralnotra.repository.initialization.utils.AccountPermissionTagHelperImp
import com.ralnotra.repository.initialization.utils.AnalyticsAllowedHelper
import com.ralnotra.repository.initialization.utils.AnalyticsAllowedHelperImpl
import com.ralnotra.repository.initialization.utils.AuthenticationHandlerImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

val initializationRepositoryInjection = module {
    // Brings in the security-check, advert-ID and device-storage bindings that the repository
    // constructor needs.
    includes(platformModule)
    // The servers' base URLs and API keys, read from remote config each time they are asked for.
    factory<() -> String>(named(KoinNames.Api.ME1_BASE_URL)) { val rc = get<RemoteConfigDataSource>(); { rc.me1BaseUrl } }
    factory<() -> String>(named(KoinNames.Api.ME2_BASE_URL)) { val rc = get<RemoteConfigDataSource>(); { rc.me2BaseUrl } }
    factory<() -> String>(named(KoinNames.Api.DS_BASE_URL)) { val rc = get<RemoteConfigDataSource>(); { rc.dsBaseUrl } }
    factory<() -> String>(named(KoinNames.Api.C3_BASE_URL)) { val rc = get<RemoteConfigDataSource>(); { rc.c3BaseUrl } }
    factory<() -> String>(named(KoinNames.Api.DIF_BASE_URL)) { val rc = get<RemoteConfigDataSource>(); { rc.difBaseUrl } }
    // API keys come from PlatformRemoteConfigDataSource, whereas the base URLs above come from
    // RemoteConfigDataSource.
    factory<() -> String>(named(KoinNames.Api.ME_CONFIG_API_KEY)) { val keys = get<PlatformRemoteConfigDataSource>(); { keys.configApiKey } }
    factory<() -> String>(named(KoinNames.Api.ME_LOCATION_API_KEY)) { val keys = get<PlatformRemoteConfigDataSource>(); { keys.locationApiKey } }
    // The suppression covers only the deprecated use inside this one binding.
    @Suppress("DEPRECATION")
    factory<() -> String>(named(KoinNames.Api.ME_LEGACY_LOCATION_API_KEY)) { val keys = get<PlatformRemoteConfigDataSource>(); { keys.legacyLocationApiKey } }
    factory<() -> String>(named(KoinNames.Api.ME_USER_API_KEY)) { val keys = get<PlatformRemoteConfigDataSource>(); { keys.userApiKey } }
    factory<() -> String>(named(KoinNames.Api.ME_RESTAURANT_API_KEY)) { val keys = get<PlatformRemoteConfigDataSource>(); { keys.restaurantApiKey } }
    factory<AkamaiDataSource> { AkamaiDataSourceImpl(get(), get(named("KoinNames.Api.DifBaseUrl"))) }
    // Each get() resolves one constructor argument by type, so the number of get() calls must
    // match the implementation's parameter count.
    factory<AnalyticsDataSource> { AnalyticsDataSourceImpl(get(), get(), get(), get(), get(), get()) }
    factory<InitializationSharedStorageDataSource> { InitializationSharedStorageDataSourceImpl(get()) }
    factory<LoggingRemoteConfigDataSource> { LoggingRemoteConfigDataSourceImpl(get()) }
    factory<PerformanceDataSource> { PerformanceDataSourceImpl(get()) }
    factory<PlatformRemoteConfigDataSource> { PlatformRemoteConfigDataSourceImpl(get()) }
    factory<RemoteConfigDataSource> { RemoteConfigDataSourceImpl(get()) }
    factory<AccountPermissionTagHelper> { AccountPermissionTagHelperImp(get(), get()) }
    factory<AnalyticsAllowedHelper> { AnalyticsAllowedHelperImpl(get(), get(), get(), get()) }
    factory<AccountMerchantIdUpdater> { AccountMerchantIdUpdaterImpl(get(), get(), get()) }
    // The order-and-pay application is looked up on each call, not when the handler is built.
    factory<AuthenticationHandler> {
        AuthenticationHandlerImpl(
            get(), get(), get(), get(), get(), get(), get(), { get<GmalMopApplicationInterface>() },
            get(), get(), get(), get(),
        )
    }
    // Because strategies are factories, the repository single receives its own instances when it
    // is first created. onLowMemory and the market-change clears act on those instances.
    factory<InitializationAuthenticationStrategy> { InitializationAuthenticationStrategyImpl(get(), get(), get(), get(), get(), get()) }
    factory<InitializationDealsStrategy> { InitializationDealsStrategyImpl(get(), get(), get(), get()) }
    factory<InitializationRestaurantStrategy> { InitializationRestaurantStrategyImpl(get(), get(), get()) }
    factory<InitializationAccountStrategy> { InitializationAccountStrategyImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory<InitializationAdvertisementStrategy> { InitializationAdvertisementStrategyImpl(get(), get()) }
    factory<InitializationBagStrategy> { InitializationBagStrategyImpl(get(), get()) }
    // A single, so hasBeenInitialized and initializationRouteTrace are shared by every caller of
    // the repository for the lifetime of the Koin context.
    single<InitializationRepository> {
        // Each get() resolves one constructor parameter by type, in order. There must be exactly
        // forty, one per parameter; the device info is the platform configuration's.
        InitializationRepositoryImpl(
            get(), get(), get(), get(), get(), get(), get<PlatformConfiguration>().deviceInfo, get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
