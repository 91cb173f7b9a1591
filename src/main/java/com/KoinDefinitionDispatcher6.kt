/*
 * Builds objects for a Koin container through one callable whose integer kind, fixed at
 * construction, picks which object to build. Each invoke looks up that object's dependencies in
 * the given Scope and passes them to a constructor, returning the result as Any. Most lookups are
 * by type alone, and a few use a named qualifier. Kinds 0 through 28 each build one type, and any
 * other kind builds a PlexureTokenResponseDecoderImpl. Dependencies are resolved only inside
 * invoke, so a missing registration fails when the definition is resolved, not when the dispatcher
 * is created.
 */
package com

import app.gmal.mop.mcd.wallet.states.MutableWalletStateHolder
import app.gmal.mop.mcd.wallet.states.WalletStateHolder

import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.LibVersions
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.providers.BrazeProvider
import com.ralnotra.lib.analytics.providers.FirebaseMessagingProvider
import com.ralnotra.lib.analytics.providers.MParticleAnalyticsProvider
import com.ralnotra.lib.c3consent.C3Consent
import com.ralnotra.lib.fraudcheck.Aldabex
import com.ralnotra.lib.jwt.JwtDecoder
import com.ralnotra.lib.logging.CrashlyticsAntilog
import com.ralnotra.lib.logging.KoinLogger
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.places.PlacesLibrary
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.time.LocalTimeFormatter
import com.ralnotra.presentation.advertisement.utils.ActionCardBuilderImpl
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilder
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilderImpl
import com.ralnotra.presentation.c3dealsList.C3DealsListViewModel
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.authentication.datasources.c3.C3DsTokenStorageDataSourceImpl
import com.ralnotra.repository.authentication.utils.PlexureTokenProviderImpl
import com.ralnotra.repository.authentication.utils.PlexureTokenResponseDecoderImpl
import com.ralnotra.repository.bag.datasource.BagDataSourceImpl
import com.ralnotra.repository.c3account.datasources.C3AccountLocalStorageDataSourceImpl
import com.ralnotra.repository.c3consent.C3ConsentRepositoryImpl
import com.ralnotra.repository.c3consent.datasources.C3ConsentRemoteConfigDataSource
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.c3deals.datasources.C3DealsRemoteConfigDataSourceImpl
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuDataSourceImpl
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.config.ConfigRepository
import com.ralnotra.repository.config.datasources.ConfigSharedStorageDataSourceImpl
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.datasources.DealsLoyaltyDataSourceImpl
import com.ralnotra.repository.dif.DifRepository
import com.ralnotra.repository.dif.providers.DifHeaderProviderImpl
import com.ralnotra.repository.dif.utils.NonceFormatter
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepositoryImpl
import com.ralnotra.repository.fraudcheckrepository.datasources.AldabexRemoteConfigs
import com.ralnotra.repository.geolocation.datasource.GeolocationRemoteConfigDataSourceImpl
import com.ralnotra.repository.initialization.InitializationRepositoryImpl
import com.ralnotra.repository.initialization.datasources.AkamaiDataSource
import com.ralnotra.repository.initialization.datasources.AnalyticsDataSource
import com.ralnotra.repository.initialization.datasources.InitializationSharedStorageDataSource
import com.ralnotra.repository.initialization.datasources.InitializationSharedStorageDataSourceImpl
import com.ralnotra.repository.initialization.datasources.PerformanceDataSource
import com.ralnotra.repository.initialization.datasources.PlatformRemoteConfigDataSource
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource
import com.ralnotra.repository.initialization.datasources.SecurityCheckDataSource
import com.ralnotra.repository.initialization.strategies.InitializationAccountStrategy
import com.ralnotra.repository.initialization.strategies.InitializationAdvertisementStrategy
import com.ralnotra.repository.initialization.strategies.InitializationAuthenticationStrategy
import com.ralnotra.repository.initialization.strategies.InitializationBagStrategy
import com.ralnotra.repository.initialization.strategies.InitializationDealsStrategy
import com.ralnotra.repository.initialization.strategies.InitializationRestaurantStrategy
import com.ralnotra.repository.initialization.utils.AnalyticsAllowedHelper
import com.ralnotra.repository.initialization.utils.DeviceStorageHelper
import com.ralnotra.repository.initialization.utils.GoogleAdvertIdAcceptedHandler
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.market.datasources.MarketRemoteDataSourceImpl
import com.ralnotra.repository.meds.datasources.MEDSDataSource
import com.ralnotra.repository.meds.utils.MEDSLinkResolverImpl
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.menu.utils.MenuIconBuilderImpl
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.onboarding.datasources.OnboardingRemoteConfigDataSourceImpl
import com.ralnotra.repository.order.C3OrderRepository
import com.ralnotra.repository.order.datasources.C3OrderRemoteConfigDataSourceImpl
import com.ralnotra.repository.payments.datasources.PaymentsSharedStorageDataSourceImpl
import com.ralnotra.repository.places.PlacesRemoteConfig
import com.ralnotra.repository.places.PlacesRepositoryImpl
import com.ralnotra.repository.remotestring.RemoteStringRepositoryImpl
import com.ralnotra.repository.remotestring.datasources.BundledStringDataSource
import com.ralnotra.repository.remotestring.datasources.CachedStringDataSource
import com.ralnotra.repository.remotestring.datasources.RemoteStringDataSource
import com.ralnotra.repository.remotestring.utils.MustacheStringFormatter
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilderImpl
import com.ralnotra.repository.service.ServiceRepository
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigDataSourceImpl
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigPlatformKeys
import com.ralnotra.repository.smartwebview.datasources.SmartWebViewRemoteConfigDataSourceImpl
import com.telnevel.revolver.RevolverErrorHandler

import io.ktor.client.HttpClient

import kotlin.time.Clock

import kotlinx.datetime.TimeZone

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * One instance is created per definition, and kind is the only state it holds. The same class
 * serves many unrelated definitions, so the integer alone decides what a registration produces.
 * Two registrations built with the same kind yield the same concrete type.
 */
class KoinDefinitionDispatcher6(val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * The parameters argument is not read by any branch, so values passed at injection time are
     * ignored here. The return type is Any, so the caller must cast the result to the type it
     * registered. Each call builds a new object; whether Koin reuses that object is decided by how
     * the definition was registered, not here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each branch matches a distinct constant, so the order of the branches in the source has
        // no effect. A kind outside 0 to 28, including a negative one, falls through to the else
        // branch rather than failing.
        when (kind) {
            11 -> {
                val arg0Resolved = scope.get<RemoteConfig>(null, null)
                // The data source receives only the shared RemoteConfig, so what it reads depends
                // on whatever values RemoteConfig already holds.
                return GeolocationRemoteConfigDataSourceImpl(arg0Resolved)
            }
            
            12 -> {
                val arg0Resolved = scope.get<SharedStorage>(null, null)
                // Several kinds (1, 3, 7, 12, 19) each wrap the same SharedStorage binding, so
                // these data sources read and write through one shared storage object when that
                // binding resolves to a single instance.
                return InitializationSharedStorageDataSourceImpl(arg0Resolved)
            }
            
            // This is the widest definition. Forty dependencies are resolved one after another,
            // and the first one with no registration stops the build with a Koin resolution error.
            // Resolving it therefore requires every strategy, repository and provider listed below
            // to be registered in this scope or a parent scope.
            13 -> {
                val arg0Resolved = scope.get<AccountRepository>(null, null)
                val arg1Resolved = scope.get<AkamaiDataSource>(null, null)
                val arg2Resolved = scope.get<AnalyticsDataSource>(null, null)
                val arg3Resolved = scope.get<ConfigRepository>(null, null)
                val arg4Resolved = scope.get<ConsentStateHolder>(null, null)
                val arg5Resolved = scope.get<AnalyticsAllowedHelper>(null, null)
                // Only the deviceInfo property of the resolved PlatformConfiguration is passed on,
                // so the repository receives that one value and not the whole configuration.
                val arg6Resolved = scope.get<PlatformConfiguration>(null, null).deviceInfo
                val arg7Resolved = scope.get<LibVersions>(null, null)
                val arg8Resolved = scope.get<DifRepository>(null, null)
                val arg9Resolved = scope.get<MarketRepository>(null, null)
                val arg10Resolved = scope.get<MarketStateHolder>(null, null)
                val arg11Resolved = scope.get<MenuRepository>(null, null)
                val arg12Resolved = scope.get<OnboardingRepository>(null, null)
                val arg13Resolved = scope.get<C3OrderRepository>(null, null)
                val arg14Resolved = scope.get<RemoteConfigDataSource>(null, null)
                val arg15Resolved = scope.get<RemoteStringRepository>(null, null)
                val arg16Resolved = scope.get<InitializationSharedStorageDataSource>(null, null)
                val arg17Resolved = scope.get<FirebaseMessagingProvider>(null, null)
                val arg18Resolved = scope.get<SecurityCheckDataSource>(null, null)
                val arg19Resolved = scope.get<PerformanceDataSource>(null, null)
                val arg20Resolved = scope.get<FeatureToggles>(null, null)
                val arg21Resolved = scope.get<Environment>(null, null)
                val arg22Resolved = scope.get<Crashlytics>(null, null)
                val arg23Resolved = scope.get<CrashlyticsAntilog>(null, null)
                val arg24Resolved = scope.get<GoogleAdvertIdAcceptedHandler>(null, null)
                val arg25Resolved = scope.get<KoinLogger>(null, null)
                val arg26Resolved = scope.get<ServiceRepository>(null, null)
                val arg27Resolved = scope.get<DeviceStorageHelper>(null, null)
                val arg28Resolved = scope.get<FraudCheckRepository>(null, null)
                val arg29Resolved = scope.get<DeviceIdRepository>(null, null)
                val arg30Resolved = scope.get<MParticleAnalyticsProvider>(null, null)
                val arg31Resolved = scope.get<BrazeProvider>(null, null)
                val arg32Resolved = scope.get<PlatformRemoteConfigDataSource>(null, null)
                val arg33Resolved = scope.get<InitializationAuthenticationStrategy>(null, null)
                val arg34Resolved = scope.get<InitializationDealsStrategy>(null, null)
                val arg35Resolved = scope.get<InitializationRestaurantStrategy>(null, null)
                val arg36Resolved = scope.get<InitializationAccountStrategy>(null, null)
                val arg37Resolved = scope.get<InitializationAdvertisementStrategy>(null, null)
                val arg38Resolved = scope.get<PlacesLibrary>(null, null)
                val arg39Resolved = scope.get<InitializationBagStrategy>(null, null)
                // The constructor order differs from the order of the lookups. The performance
                // source goes before the security check, and Crashlytics, the antilog and the
                // logger all go before Environment and the advert-id handler. For example, the
                // nineteenth argument is arg19 and the twentieth is arg18. Any change must keep
                // each value in the constructor position of its own type.
                return InitializationRepositoryImpl(arg0Resolved, arg1Resolved, arg2Resolved, arg3Resolved, arg4Resolved, arg5Resolved, arg6Resolved, arg7Resolved, arg8Resolved, arg9Resolved, arg10Resolved, arg11Resolved, arg12Resolved, arg13Resolved, arg14Resolved, arg15Resolved, arg16Resolved, arg17Resolved, arg19Resolved, arg18Resolved, arg20Resolved, arg22Resolved, arg23Resolved, arg25Resolved, arg21Resolved, arg24Resolved, arg26Resolved, arg27Resolved, arg28Resolved, arg29Resolved, arg30Resolved, arg31Resolved, arg32Resolved, arg33Resolved, arg34Resolved, arg35Resolved, arg36Resolved, arg37Resolved, arg38Resolved, arg39Resolved)
            }
            
            14 -> {
                // The qualifier string must match the one used at registration exactly. This
                // client is looked up under the Unauthenticated name, while kind 8 asks for the
                // Authenticated one.
                val arg0Resolved = scope.get<HttpClient>(named("UnauthenticatedPlexureApiClient"), null)
                // Function types are injected instead of strings, so the base URL and API key are
                // produced when the data source invokes them, not when this definition runs.
                val arg1Resolved = scope.get<()->String>(named("KoinNames.Api.Me2BaseUrl"), null)
                val arg2Resolved = scope.get<()->String>(named("KoinNames.Api.LocationApiKey"), null)
                return MarketRemoteDataSourceImpl(arg0Resolved, arg1Resolved, arg2Resolved)
            }
            
            // Environment is resolved here, as it is in kind 13, so the link resolver and the
            // initialization repository read the same binding.
            15 -> {
                val arg0Resolved = scope.get<FirebaseAnalytics>(null, null)
                val arg1Resolved = scope.get<MEDSDataSource>(null, null)
                val arg2Resolved = scope.get<Environment>(null, null)
                return MEDSLinkResolverImpl(arg0Resolved, arg1Resolved, arg2Resolved)
            }
            
            16 -> {
                // There are no dependencies, and a fresh instance is returned on every invoke.
                return MenuIconBuilderImpl()
            }
            
            17 -> {
                val arg0Resolved = scope.get<RemoteConfig>(null, null)
                val arg1Resolved = scope.get<MarketStateHolder>(null, null)
                // MarketStateHolder is passed next to RemoteConfig, so the onboarding source can
                // combine market state with remote values.
                return OnboardingRemoteConfigDataSourceImpl(arg0Resolved, arg1Resolved)
            }
            
            18 -> {
                val arg0Resolved = scope.get<RemoteConfig>(null, null)
                // Like kinds 5, 11 and 24, this kind wraps the shared RemoteConfig in a
                // feature-specific data source.
                return C3OrderRemoteConfigDataSourceImpl(arg0Resolved)
            }
            
            19 -> {
                val arg0Resolved = scope.get<SharedStorage>(null, null)
                return PaymentsSharedStorageDataSourceImpl(arg0Resolved)
            }
            
            20 -> {
                val arg0Resolved = scope.get<PlacesLibrary>(null, null)
                val arg1Resolved = scope.get<PlacesRemoteConfig>(null, null)
                // The repository combines the places library with its own remote configuration
                // type, and both must be registered by type.
                return PlacesRepositoryImpl(arg0Resolved, arg1Resolved)
            }
            
            21 -> {
                val arg0Resolved = scope.get<BundledStringDataSource>(null, null)
                val arg1Resolved = scope.get<CachedStringDataSource>(null, null)
                val arg2Resolved = scope.get<RemoteStringDataSource>(null, null)
                val arg3Resolved = scope.get<MustacheStringFormatter>(null, null)
                val arg4Resolved = scope.get<FeatureToggles>(null, null)
                // Three string sources are resolved in order, bundled, cached and remote, along
                // with a Mustache formatter and the feature toggles. The repository decides how to
                // choose between the sources, not this definition.
                return RemoteStringRepositoryImpl(arg0Resolved, arg1Resolved, arg2Resolved, arg3Resolved, arg4Resolved)
            }
            
            22 -> {
                val arg0Resolved = scope.get<RemoteStringRepository>(null, null)
                val arg1Resolved = scope.get<LocalTimeFormatter>(null, null)
                val arg2Resolved = scope.get<DefaultCurrencyFormatter>(null, null)
                val arg3Resolved = scope.get<RestaurantRemoteConfigDataSource>(null, null)
                // The time and currency formatters are resolved as concrete types,
                // LocalTimeFormatter and DefaultCurrencyFormatter, so the registrations must be
                // made under those exact types.
                return PointOfDistributionContentBuilderImpl(arg0Resolved, arg1Resolved, arg2Resolved, arg3Resolved)
            }
            
            23 -> {
                val arg0Resolved = scope.get<RemoteConfig>(null, null)
                val arg1Resolved = scope.get<ServiceRemoteConfigPlatformKeys>(null, null)
                // Platform keys are injected separately from RemoteConfig, so the data source
                // takes the keys it reads from that binding.
                return ServiceRemoteConfigDataSourceImpl(arg0Resolved, arg1Resolved)
            }
            
            24 -> {
                val arg0Resolved = scope.get<RemoteConfig>(null, null)
                // This kind needs only RemoteConfig and no other binding.
                return SmartWebViewRemoteConfigDataSourceImpl(arg0Resolved)
            }
            
            25 -> {
                val arg0Resolved = scope.get<AdvertisementRepository>(null, null)
                val arg1Resolved = scope.get<AuthenticationRepository>(null, null)
                val arg2Resolved = scope.get<RemoteStringRepository>(null, null)
                val arg3Resolved = scope.get<ConsentStateHolder>(null, null)
                val arg4Resolved = scope.get<PermissionHandler>(null, null)
                val arg5Resolved = scope.get<DealsRepository>(null, null)
                // The system clock is passed directly instead of being resolved, so swapping the
                // clock in Koin has no effect on this builder.
                val arg6Resolved = Clock.System
                // The eighth argument is built here from the current scope and the number 23.
                // Because it holds this scope, it stays tied to the scope that resolved the
                // builder.
                val arg7Resolved = ScopedDefinitionFactory(scope, 23)
                return ActionCardBuilderImpl(arg0Resolved, arg1Resolved, arg2Resolved, arg3Resolved, arg4Resolved, arg5Resolved, arg6Resolved, arg7Resolved)
            }
            
            26 -> {
                val arg0Resolved = scope.get<RemoteStringRepository>(null, null)
                // The result is returned as the concrete implementation, and kind 28 asks the
                // scope for the C3DealsListBuilder type.
                return C3DealsListBuilderImpl(arg0Resolved)
            }
            
            27 -> {
                // The object is fetched under the mutable type and returned under the read-only
                // type, so a WalletStateHolder binding gives back whatever the
                // MutableWalletStateHolder binding resolves to.
                val mutableViewModel = scope.get<MutableWalletStateHolder>(null, null)
                // This is an unchecked downcast at runtime. If the resolved object does not
                // implement WalletStateHolder, it throws ClassCastException.
                return mutableViewModel as WalletStateHolder
            }
            
            28 -> {
                val arg0Resolved = scope.get<C3DealsRepository>(null, null)
                val arg1Resolved = scope.get<C3DealsListBuilder>(null, null)
                val arg2Resolved = scope.get<RemoteStringRepository>(null, null)
                val arg3Resolved = scope.get<Navigation>(null, null)
                val arg4Resolved = scope.get<C3PointsStateHolder>(null, null)
                val arg5Resolved = scope.get<C3RestaurantRepository>(null, null)
                // This is the only lookup that passes definition parameters. They come from
                // ParametersDefinitionProvider(1), so the error handler is built with those
                // parameters rather than none.
                val arg8Resolved = scope.get<RevolverErrorHandler>(null, ParametersDefinitionProvider(1))
                // The seventh constructor parameter keeps its default value
                return C3DealsListViewModel(arg0Resolved, arg1Resolved, arg2Resolved, arg3Resolved, arg4Resolved, arg5Resolved, errorHandler = arg8Resolved)
            }
            
            0 -> {
                val arg0Resolved = scope.get<AuthenticationRepository>(null, null)
                val arg1Resolved = scope.get<Crashlytics>(null, null)
                // The token provider depends on AuthenticationRepository, so that repository must
                // resolve without needing this provider in return, or resolution loops.
                return PlexureTokenProviderImpl(arg0Resolved, arg1Resolved)
            }
            
            1 -> {
                val arg0Resolved = scope.get<SharedStorage>(null, null)
                // This wraps SharedStorage for the C3 token storage.
                return C3DsTokenStorageDataSourceImpl(arg0Resolved)
            }
            
            2 -> {
                val arg0Resolved = scope.get<()->String>(named("KoinNames.Api.C3BaseUrl"), null)
                val arg1Resolved = scope.get<HttpClient>(named("C3ApiClient"), null)
                // The base URL qualifier and the C3ApiClient qualifier are the same pair used in
                // kind 6, so the bag source and the menu source share one client binding and one
                // URL binding.
                return BagDataSourceImpl(arg0Resolved, arg1Resolved)
            }
            
            3 -> {
                val arg0Resolved = scope.get<SharedStorage>(null, null)
                // This wraps SharedStorage for local C3 account data.
                return C3AccountLocalStorageDataSourceImpl(arg0Resolved)
            }
            
            4 -> {
                val arg0Resolved = scope.get<C3Consent>(null, null)
                val arg1Resolved = scope.get<C3ConsentRemoteConfigDataSource>(null, null)
                val arg2Resolved = scope.get<MarketStateHolder>(null, null)
                // The consent library, its remote config source and the market state are combined
                // here, and the market state is the same binding that kinds 13 and 17 read.
                return C3ConsentRepositoryImpl(arg0Resolved, arg1Resolved, arg2Resolved)
            }
            
            5 -> {
                val arg0Resolved = scope.get<RemoteConfig>(null, null)
                // This wraps RemoteConfig for the C3 deals settings.
                return C3DealsRemoteConfigDataSourceImpl(arg0Resolved)
            }
            
            6 -> {
                val arg0Resolved = scope.get<()->String>(named("KoinNames.Api.C3BaseUrl"), null)
                val arg1Resolved = scope.get<HttpClient>(named("C3ApiClient"), null)
                val arg2Resolved = Clock.System
                // Clock.System is injected directly, as in kind 25, so the menu source cannot
                // receive a substitute clock through Koin.
                return RestaurantMenuDataSourceImpl(arg0Resolved, arg1Resolved, arg2Resolved)
            }
            
            7 -> {
                val arg0Resolved = scope.get<SharedStorage>(null, null)
                // This wraps SharedStorage for config values.
                return ConfigSharedStorageDataSourceImpl(arg0Resolved)
            }
            
            8 -> {
                // This kind uses the Authenticated client, unlike kind 14, so the loyalty requests
                // go through whatever that client binding is set up with.
                val arg0Resolved = scope.get<HttpClient>(named("AuthenticatedPlexureApiClient"), null)
                val arg1Resolved = scope.get<()->String>(named("KoinNames.Api.DifBaseUrl"), null)
                return DealsLoyaltyDataSourceImpl(arg0Resolved, arg1Resolved)
            }
            
            9 -> {
                val arg0Resolved = scope.get<SharedStorage>(null, null)
                val arg1Resolved = scope.get<NonceFormatter>(null, null)
                // The system default zone is read each time this definition is invoked. The
                // provider then keeps that zone, so a device zone change after creation is not
                // seen by an existing instance.
                val arg2Resolved = TimeZone.currentSystemDefault()
                // Storage, the nonce formatter and the captured zone are the three inputs used to
                // build DIF headers.
                return DifHeaderProviderImpl(arg0Resolved, arg1Resolved, arg2Resolved)
            }
            
            10 -> {
                val arg0Resolved = scope.get<AldabexRemoteConfigs>(null, null)
                // The Aldabex client is resolved by type, next to its remote config type.
                val arg1Resolved = scope.get<Aldabex>(null, null)
                val arg2Resolved = scope.get<FeatureToggles>(null, null)
                // Feature toggles are passed alongside the Aldabex client and its remote configs.
                return FraudCheckRepositoryImpl(arg0Resolved, arg1Resolved, arg2Resolved)
            }
            
            else -> {
                // The else branch is the fallback for kind 11's neighbours and any value outside 0
                // to 28. Any unrecognised kind therefore yields a token response decoder backed by
                // the JwtDecoder binding, and no error is raised.
                val arg0Resolved = scope.get<JwtDecoder>(null, null)
                return PlexureTokenResponseDecoderImpl(arg0Resolved)
            }
            
        }
    }
}
