/*
 * Registers Koin definitions for one app area per instance: the object is a `(Module) -> Unit`,
 * and invoking it on a Module runs the `invoke` branch chosen by moduleIndex, either inline or
 * through one of the private register helpers. Each definition builds its object from others
 * looked up by type, or by a `named` qualifier for the HttpClient instances, one coroutine scope
 * and the `() -> String?` URL and key providers, so areas depend on each other and a lookup only
 * succeeds if the area holding the target was applied to a loaded module. `factory` definitions
 * build a new object on every lookup, while `single` ones build one shared object on first lookup.
 * Nothing is constructed while the module is being filled; construction happens when something
 * first asks the container.
 */
package com

import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AccountMerchantIdUpdater
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.logging.utils.LoggingRemoteConfigDataSource
import com.ralnotra.lib.logging.utils.LoggingToCrashlyticsProvider
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.ExternalLinkMapper
import com.ralnotra.lib.navigation.linkmapper.QuavazaLinkMapper
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.lib.navigation.utils.UrlParameterSerializer
import com.ralnotra.lib.networking.koin.platformNetworkLibInjection
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.c3.C3CrashlyticsProvider
import com.ralnotra.lib.networking.utils.c3.C3HeaderProvider
import com.ralnotra.lib.networking.utils.c3.C3HeaderProviderImpl
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.lib.networking.utils.c3.C3NetworkErrorInterceptor
import com.ralnotra.lib.networking.utils.dif.DifHeaderProvider
import com.ralnotra.lib.networking.utils.gmaluseragent.GmalUserAgentBuilder
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider
import com.ralnotra.lib.networking.utils.networkhelper.NetworkConnectivityChecker
import com.ralnotra.lib.networking.utils.networkhelper.NetworkConnectivityCheckerImpl
import com.ralnotra.lib.networking.utils.plexure.PlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptor
import com.ralnotra.lib.places.PlacesLibrary
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.stateholder.restaurant.C3RestaurantStateHolder
import com.ralnotra.presentation.video.VideoViewModel
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.MutableAccountStateHolder
import com.ralnotra.repository.account.MutableConsentStateHolder
import com.ralnotra.repository.account.datasources.AccountPlexureDataSource
import com.ralnotra.repository.account.datasources.AccountRemoteConfigDataSource
import com.ralnotra.repository.account.datasources.AccountSharedStorageDataSource
import com.ralnotra.repository.account.utils.AccountResetPasswordLockDurationHelper
import com.ralnotra.repository.account.utils.FieldEditedEntryValidator
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.ralnotra.repository.account.utils.MfaCodeValidator
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.activity.datasources.ActivityNetworkDataSource
import com.ralnotra.repository.activity.datasources.ActivityRemoteConfigDataSource
import com.ralnotra.repository.activity.datasources.ActivitySharedStorageDataSource
import com.ralnotra.repository.activity.utils.ActivityTimeHelper
import com.ralnotra.repository.activity.utils.ActivityUuidGenerator
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.advertisement.datasources.AdvertisementApiDataSource
import com.ralnotra.repository.advertisement.datasources.AdvertisementRemoteConfigDataSource
import com.ralnotra.repository.advertisement.datasources.AdvertisementSharedStorageDataSource
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.adapters.Ga4AnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.KochavaAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.MParticleAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.PlexureAnalyticsAdapter
import com.ralnotra.repository.analytics.datasources.PlexureActivityNetworkDataSource
import com.ralnotra.repository.analytics.datasources.PlexureActivitySharedStorageDataSource
import com.ralnotra.repository.analytics.utils.UuidGenerator
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.datasources.c3.C3ApiDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3DsTokenStorageDataSource
import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategy
import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategy
import com.ralnotra.repository.authentication.utils.c3.C3DsTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.c3.C3PlexureTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.c3.C3SessionStateHolder
import com.ralnotra.repository.bag.BagRepository
import com.ralnotra.repository.bag.datasource.BagDataSource
import com.ralnotra.repository.bag.datasource.BagRepositoryRemoteConfig
import com.ralnotra.repository.bag.datasource.localstorage.BagLocalStorage
import com.ralnotra.repository.bag.datasource.statehandler.BagStateHandler
import com.ralnotra.repository.bag.datasource.statehandler.MutableBagStateHandler
import com.ralnotra.repository.c3account.C3AccountRepository
import com.ralnotra.repository.c3account.datasources.C3AccountDataSource
import com.ralnotra.repository.c3account.datasources.C3AccountLocalStorageDataSource
import com.ralnotra.repository.c3consent.C3ConsentRepository
import com.ralnotra.repository.c3consent.datasources.C3ConsentRemoteConfigDataSource
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.C3DealstackRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.c3deals.MutableC3PointsStateHolder
import com.ralnotra.repository.c3deals.datasources.C3DealsRemoteConfigDataSource
import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSource
import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepository
import com.ralnotra.repository.c3restaurantmenu.builder.MenuSectionContentBuilder
import com.ralnotra.repository.c3restaurantmenu.builder.ProductListContentBuilder
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuCache
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuDataSource
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuRemoteConfigDataSource
import com.ralnotra.repository.c3restaurantmenu.stateHolders.C3RestaurantMenuStateHolder
import com.ralnotra.repository.c3restaurantmenu.stateHolders.MutableC3RestaurantMenuStateHolder
import com.ralnotra.repository.config.ConfigRepository
import com.ralnotra.repository.config.datasources.ConfigApiDataSource
import com.ralnotra.repository.config.datasources.ConfigSharedStorageDataSource
import com.ralnotra.repository.config.utils.ConfigDateBuilder
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.datasources.CampaignRemoteConfigDataSource
import com.ralnotra.repository.deals.datasources.DealsBurnLoyaltyPointsDataSource
import com.ralnotra.repository.deals.datasources.DealsClosestRestaurantDataSource
import com.ralnotra.repository.deals.datasources.DealsConsumerDataSource
import com.ralnotra.repository.deals.datasources.DealsLoyaltyDataSource
import com.ralnotra.repository.deals.datasources.DealsOffersDataSource
import com.ralnotra.repository.deals.datasources.DealsRemoteConfigDataSource
import com.ralnotra.repository.deals.datasources.DealsSharedStorageDataSource
import com.ralnotra.repository.deals.datasources.DealsTimeDataSource
import com.ralnotra.repository.deals.datasources.PlatformRemoteConfigDataSourceKeys
import com.ralnotra.repository.deals.utils.DealsOfferBuilder
import com.ralnotra.repository.dif.utils.NonceFormatter
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import com.ralnotra.repository.fraudcheckrepository.datasources.AldabexRemoteConfigs
import com.ralnotra.repository.geolocation.GeolocationRepository
import com.ralnotra.repository.geolocation.datasource.GeolocationDataSource
import com.ralnotra.repository.geolocation.datasource.GeolocationRemoteConfigDatasource
import com.ralnotra.repository.geolocation.datasource.GeolocationSharedStorageDataSource
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.initialization.datasources.AkamaiDataSource
import com.ralnotra.repository.initialization.datasources.AnalyticsDataSource
import com.ralnotra.repository.initialization.datasources.InitializationSharedStorageDataSource
import com.ralnotra.repository.initialization.datasources.PerformanceDataSource
import com.ralnotra.repository.initialization.datasources.PlatformRemoteConfigDataSource
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource
import com.ralnotra.repository.initialization.platformModule
import com.ralnotra.repository.initialization.strategies.InitializationAccountStrategy
import com.ralnotra.repository.initialization.strategies.InitializationAdvertisementStrategy
import com.ralnotra.repository.initialization.strategies.InitializationAuthenticationStrategy
import com.ralnotra.repository.initialization.strategies.InitializationBagStrategy
import com.ralnotra.repository.initialization.strategies.InitializationDealsStrategy
import com.ralnotra.repository.initialization.strategies.InitializationRestaurantStrategy
import com.ralnotra.repository.initialization.utils.AccountPermissionTagHelper
import com.ralnotra.repository.initialization.utils.AnalyticsAllowedHelper
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.market.datasources.GeoIpRemoteDataSource
import com.ralnotra.repository.market.datasources.MarketLocalDataSource
import com.ralnotra.repository.market.datasources.MarketRemoteConfigDataSource
import com.ralnotra.repository.market.datasources.MarketRemoteDataSource
import com.ralnotra.repository.market.models.MutableMarketStateHolder
import com.ralnotra.repository.market.platformKoinModule
import com.ralnotra.repository.meds.DeferredDeepLinkHandler
import com.ralnotra.repository.meds.datasources.MEDSDataSource
import com.ralnotra.repository.meds.utils.MEDSLinkResolver
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.menu.datasources.MenuRemoteConfigDataSource
import com.ralnotra.repository.menu.utils.MenuIconBuilder
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.onboarding.datasources.OnboardingRemoteConfigDataSource
import com.ralnotra.repository.onboarding.datasources.OnboardingSharedStorageDataSource
import com.ralnotra.repository.onboarding.utils.PlatformPermissionHandler
import com.ralnotra.repository.order.C3OrderRepository
import com.ralnotra.repository.order.OrderRepository
import com.ralnotra.repository.order.datasources.C3MopNetworkDataSource
import com.ralnotra.repository.order.datasources.C3OrderLocalStorageDataSource
import com.ralnotra.repository.order.datasources.C3OrderRemoteConfigDataSource
import com.ralnotra.repository.order.datasources.C3TerminalOrderLocalStorageDataSource
import com.ralnotra.repository.order.datasources.OrderRemoteConfigDataSource
import com.ralnotra.repository.payments.PaymentsRepository
import com.ralnotra.repository.payments.datasources.PaymentsRemoteConfigDataSource
import com.ralnotra.repository.payments.datasources.PaymentsSharedStorageDataSource
import com.ralnotra.repository.places.PlacesRemoteConfig
import com.ralnotra.repository.places.PlacesRepository
import com.ralnotra.repository.remotestring.datasources.CachedStringDataSource
import com.ralnotra.repository.remotestring.datasources.RemoteStringDataSource
import com.ralnotra.repository.remotestring.koin.bundledStringDataSourceInjection
import com.ralnotra.repository.remotestring.utils.MustacheStringFormatter
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.datasources.RestaurantNetworkDataSource
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantBundleCache
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantDataSource
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantLocalStorageDataSource
import com.ralnotra.repository.restaurant.stateHolders.MutableC3RestaurantStateHolder
import com.ralnotra.repository.restaurant.utils.C3PointOfDistributionValidation
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilder
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import com.ralnotra.repository.restaurant.utils.RestaurantDistanceHelper
import com.ralnotra.repository.restaurant.utils.RestaurantTimeHelper

import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.lib.networking.clients.AppleJsonApiClient
import com.ralnotra.lib.networking.clients.AuthenticatedDsApiClient
import com.ralnotra.lib.networking.clients.AuthenticatedPlexureApiClient
import com.ralnotra.lib.networking.clients.C3ApiClient
import com.ralnotra.lib.networking.clients.GeolocationApiClient
import com.ralnotra.lib.networking.clients.GisGeolocationApiClient
import com.ralnotra.lib.networking.clients.MeApiClient
import com.ralnotra.lib.networking.clients.UnauthenticatedDsApiClient
import com.ralnotra.lib.networking.clients.UnauthenticatedPlexureApiClient
import io.ktor.client.HttpClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Fills a Koin module with the definitions of one app area, picked by [moduleIndex].
 */
class KoinModuleInitializer(val moduleIndex: Int) : (Module) -> Unit {

    /**
     * Fills index 13. Every client is stored under the same HttpClient type, so only its `named`
     * string tells it apart, and consumers elsewhere in this class must spell that string exactly
     * (matching is case-sensitive) or the lookup throws when they are first built. `includes` adds
     * the definitions of platformNetworkLibInjection to the same module.
     */
    private fun registerNetworkModule(module: Module) {
        module.includes(platformNetworkLibInjection)

        module.factory<PlexureNetworkErrorInterceptor> { PlexureNetworkErrorInterceptor(get()) }
        module.factory<HttpResponseBodyParser> { HttpResponseBodyParser() }
        // Bound under the NetworkConnectivityChecker interface only, so a lookup of that interface
        // yields the Impl class, while a lookup of NetworkConnectivityCheckerImpl itself does not
        // match this definition.
        module.factory<NetworkConnectivityChecker> { NetworkConnectivityCheckerImpl(get()) }
        // HttpResponseBodyParser is itself a factory, so each interceptor built here receives its
        // own new parser object.
        module.factory<C3NetworkErrorInterceptor> {
            C3NetworkErrorInterceptor(
                get<HttpResponseBodyParser>()
            )
        }
        // Both are built without arguments and anew per lookup; PlexureDeviceInfo is also
        // requested explicitly by C3ApiDataSource in the authentication area (index 7).
        module.factory<GmalUserAgentBuilder> { GmalUserAgentBuilder() }
        module.factory<PlexureDeviceInfo> { PlexureDeviceInfo() }

        // Each positional `get()` is matched to the constructor parameter in the same slot and
        // resolved by that parameter's type, so the number and order of calls must follow the
        // client's constructor; a parameter type with no definition makes creation fail the first
        // time the client is requested. API_JSON_HANDLER is the first argument of every client in
        // this method.
        module.factory<HttpClient>(named("UnauthenticatedPlexureApiClient")) {
            UnauthenticatedPlexureApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        // Thirteen resolved arguments against twelve for the unauthenticated client above; the two
        // live under different qualifiers, so a lookup for one never returns the other.
        module.factory<HttpClient>(named("AuthenticatedPlexureApiClient")) {
            AuthenticatedPlexureApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        // Same positional pattern with seven resolved arguments, and nine for the authenticated
        // variant below.
        module.factory<HttpClient>(named("UnauthenticatedDsApiClient")) {
            UnauthenticatedDsApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get(), get(), get())
        }
        module.factory<HttpClient>(named("AuthenticatedDsApiClient")) {
            AuthenticatedDsApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        // The two dependencies carry explicit type arguments, so the lookup keys are fixed here
        // instead of being inferred from the constructor's parameter types.
        module.factory<HttpClient>(named("AppleApiClient")) {
            AppleJsonApiClient(API_JSON_HANDLER, get<FeatureToggles>(), get<CrashlyticsLoggingPluginBuilder>())
        }
        // These two qualifiers start in lowercase, unlike the rest; GeoIpRemoteDataSource in the
        // market area asks for `geolocationApiClient` with the same casing.
        module.factory<HttpClient>(named("geolocationApiClient")) { GeolocationApiClient(API_JSON_HANDLER, get(), get()) }
        module.factory<HttpClient>(named("gisGeolocationApiClient")) { GisGeolocationApiClient(API_JSON_HANDLER, get(), get()) }
        // MarketRemoteDataSource (index 20) resolves this client; its five further arguments are
        // looked up by constructor type.
        module.factory<HttpClient>(named("MeApiClient")) { MeApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get()) }
        // This is the qualifier most often requested in this class, by the config, deals, order,
        // advertisement, authentication and restaurant data sources; because it is a factory, each
        // of those data sources gets its own client object rather than a shared one.
        module.factory<HttpClient>(named("C3ApiClient")) {
            C3ApiClient(API_JSON_HANDLER, get(), get(), get(), get(), get(), get(), get(), get())
        }
        // The first argument is the deviceInfo property of the resolved PlatformConfiguration, so
        // a PlatformConfiguration definition must exist whenever a header provider is built; the
        // other six arguments are resolved by type.
        module.factory<C3HeaderProvider> { C3HeaderProviderImpl(get<PlatformConfiguration>().deviceInfo, get(), get(), get(), get(), get(), get()) }
    }

    /**
     * Fills index 24. As a single, this RemoteConfig is the one object shared by every data source
     * in the other areas that resolves it by type, created on the first such lookup.
     */
    private fun registerRemoteConfigModule(module: Module) {
        module.single<RemoteConfig> { RemoteConfig() }
    }

    /**
     * Fills index 14. ConfigRepository is a single built from two factories, so it keeps the two
     * data sources it received on first lookup, while any other consumer of those data-source
     * types gets new ones.
     */
    private fun registerConfigModule(module: Module) {
        // Requests the C3ApiClient qualifier from the network area (index 13).
        module.factory<ConfigApiDataSource> {
            ConfigApiDataSource(
                client = get<HttpClient>(named("C3ApiClient"))
            )
        }
        module.factory<ConfigSharedStorageDataSource> {
            ConfigSharedStorageDataSource(
                keyValueStorage = get()
            )
        }
        module.single<ConfigRepository> {
            ConfigRepository(
                configApiDataSource = get(),
                configSharedStorageDataSource = get()
            )
        }
        // Two no-argument factories independent of the repository above; they become available
        // whenever index 14 is applied.
        module.factory<ImageUrlBuilder> { ImageUrlBuilder() }
        module.factory<ConfigDateBuilder> { ConfigDateBuilder() }
    }

    /**
     * Fills index 15. The DealsRepository single combines seven data sources with the deals
     * remote-config source; most of those factories are declared after it, which works because
     * Koin looks them up only when the repository is first built.
     */
    private fun registerDealsModule(module: Module) {
        // A factory, so each DealsRemoteConfigDataSource built receives its own keys object
        // alongside the shared RemoteConfig single.
        module.factory<PlatformRemoteConfigDataSourceKeys> { PlatformRemoteConfigDataSourceKeys() }
        module.factory<DealsRemoteConfigDataSource> {
            DealsRemoteConfigDataSource(
                remoteConfig = get<RemoteConfig>(),
                remoteKeys = get<PlatformRemoteConfigDataSourceKeys>()
            )
        }
        // marketStateHolder uses getOrNull: if index 20, which binds MarketStateHolder, is not
        // loaded, the data source gets null instead of the lookup throwing; keyValueStorage and
        // json use plain `get` and throw when absent.
        module.factory<DealsSharedStorageDataSource> {
            DealsSharedStorageDataSource(
                keyValueStorage = get(),
                json = get(),
                marketStateHolder = getOrNull()
            )
        }
        // restaurantStateHolder is optional through getOrNull, so a missing definition becomes
        // null; nearbyMapRestaurants and language are required.
        module.factory<DealsClosestRestaurantDataSource> {
            DealsClosestRestaurantDataSource(
                nearbyMapRestaurants = get(),
                restaurantStateHolder = getOrNull(),
                language = get()
            )
        }
        // Both services are resolved by parameter type and must have definitions when this factory
        // runs.
        module.factory<DealsTimeDataSource> {
            DealsTimeDataSource(
                dateService = get(),
                calendarService = get()
            )
        }
        // Named arguments only guard the slot each value goes into; Koin still picks every `get()`
        // by the parameter's type, so two parameters of one type would receive the same
        // definition.
        module.single<DealsRepository> {
            DealsRepository(
                dealsConsumerDataSource = get(),
                dealsLoyaltyDataSource = get(),
                dealsClosestRestaurantDataSource = get(),
                dealsOffersDataSource = get(),
                dealsBurnLoyaltyPointsDataSource = get(),
                dealsSharedStorageDataSource = get(),
                dealsRemoteConfig = get(),
                dealsTimeDataSource = get()
            )
        }
        // baseUrlProvider is the `() -> String?` registered under `KoinNames.Api.C3BaseUrl` in the
        // initialization area (index 19); as a function, the URL is read each time the data source
        // invokes it, not fixed at construction. storage is optional and becomes null when nothing
        // matches.
        module.factory<DealsBurnLoyaltyPointsDataSource> {
            DealsBurnLoyaltyPointsDataSource(
                baseUrlProvider = get<() -> String?>(named("KoinNames.Api.C3BaseUrl")),
                calendarService = get(),
                client = get<HttpClient>(named("C3ApiClient")),
                storage = getOrNull()
            )
        }
        // Combines the DsBaseUrl provider with the C3ApiClient; authenticationRepository and
        // restaurantStateHolder use plain `get`, so building fails if either type has no loaded
        // definition.
        module.factory<DealsOffersDataSource> {
            DealsOffersDataSource(
                authenticationRepository = get(),
                baseUrlProvider = get<() -> String?>(named("KoinNames.Api.DsBaseUrl")),
                calendarService = get(),
                restaurantStateHolder = get(),
                client = get<HttpClient>(named("C3ApiClient"))
            )
        }
        // accountStateHolder is optional; when index 3 is loaded it can resolve to the account
        // state holder single shared with AccountRepository, otherwise it is null.
        module.factory<DealsConsumerDataSource> {
            DealsConsumerDataSource(
                accountNetworkService = get(),
                accountStateHolder = getOrNull(),
                authenticationRepository = get()
            )
        }
        // applicationStrings is optional; without a matching definition the builder receives null.
        module.factory<DealsOfferBuilder> {
            DealsOfferBuilder(
                applicationStrings = getOrNull()
            )
        }
        // Both arguments are resolved by their constructor parameter types.
        module.factory<DealsLoyaltyDataSource> {
            DealsLoyaltyDataSource(
                networkService = get(),
                language = get()
            )
        }
        module.factory<CampaignRemoteConfigDataSource> { CampaignRemoteConfigDataSource() }
    }

    /**
     * Fills index 17. The repository single reads the shared RemoteConfig; AldabexRemoteConfigs is
     * a separate no-argument factory not passed to it here.
     */
    private fun registerFraudCheckModule(module: Module) {
        module.factory<AldabexRemoteConfigs> { AldabexRemoteConfigs() }
        module.single<FraudCheckRepository> {
            FraudCheckRepository(
                remoteConfig = get<RemoteConfig>()
            )
        }
    }

    /**
     * Fills index 18. Builds shared storage and remote config into GeolocationDataSource and that
     * into the GeolocationRepository single, which keeps the data source from its first lookup;
     * AccountMerchantIdUpdater in index 19 requires this repository.
     */
    private fun registerGeolocationModule(module: Module) {
        module.factory<GeolocationSharedStorageDataSource> {
            GeolocationSharedStorageDataSource(
                keyValueStorage = get()
            )
        }
        module.factory<GeolocationRemoteConfigDatasource> {
            GeolocationRemoteConfigDatasource(
                remoteConfig = get<RemoteConfig>()
            )
        }
        module.factory<GeolocationDataSource> {
            GeolocationDataSource(
                geolocationSharedStorageDataSource = get(),
                geolocationRemoteConfigDataSource = get()
            )
        }
        module.single<GeolocationRepository> {
            GeolocationRepository(
                geolocationDataSource = get()
            )
        }
    }

    /**
     * Fills index 19, the largest area: initialization strategies and repository, the
     * authentication and merchant-id helpers, and ten named `() -> String?` providers for base
     * URLs and keys that other areas resolve by qualifier. `includes` adds the definitions of
     * platformModule.
     */
    private fun registerInitializationModule(module: Module) {
        module.includes(platformModule)
        module.factory<LoggingRemoteConfigDataSource> {
            LoggingRemoteConfigDataSource(
                remoteConfig = get<RemoteConfig>()
            )
        }
        module.factory<PlatformRemoteConfigDataSource> {
            PlatformRemoteConfigDataSource(
                remoteConfig = get<RemoteConfig>()
            )
        }
        module.factory<InitializationSharedStorageDataSource> {
            InitializationSharedStorageDataSource(
                keyValueStorage = get()
            )
        }
        // A single, so the same helper, with whatever PlatformPermissionHandler or null it got, is
        // shared by InitializationRepository and any other consumer; PlatformPermissionHandler is
        // a factory in the onboarding area (index 23).
        module.single<AccountPermissionTagHelper> {
            AccountPermissionTagHelper(
                platformPermissionHandler = getOrNull()
            )
        }
        // Each strategy is a factory with one dependency resolved by type; they are only gathered
        // into a list by the InitializationRepository definition below.
        module.factory<InitializationAuthenticationStrategy> {
            InitializationAuthenticationStrategy(
                authenticationRepository = get()
            )
        }
        module.factory<InitializationDealsStrategy> { InitializationDealsStrategy(get()) }
        module.factory<InitializationBagStrategy> { InitializationBagStrategy(get()) }
        module.factory<InitializationRestaurantStrategy> {
            InitializationRestaurantStrategy(get())
        }
        module.factory<InitializationAccountStrategy> { InitializationAccountStrategy(get()) }
        module.factory<InitializationAdvertisementStrategy> {
            InitializationAdvertisementStrategy(get())
        }
        // The strategies list is built in a fixed order (authentication, deals, bag, restaurant,
        // account, advertisement), so moving an entry changes the order the repository receives
        // them in. As a single, the list and every strategy in it are built once, on the first
        // lookup of the repository.
        module.single<InitializationRepository> {
            InitializationRepository(
                configRepository = get(),
                strategies = listOf(
                    get<InitializationAuthenticationStrategy>(),
                    get<InitializationDealsStrategy>(),
                    get<InitializationBagStrategy>(),
                    get<InitializationRestaurantStrategy>(),
                    get<InitializationAccountStrategy>(),
                    get<InitializationAdvertisementStrategy>()
                ),
                remoteConfig = get(),
                akamaiDataSource = getOrNull(),
                initializationSharedStorageDataSource = get(),
                performanceDataSource = getOrNull(),
                logging = get(),
                analyticsAllowedHelper = get(),
                accountPermissionTagHelper = get(),
                accountMerchantIdUpdater = get(),
                platformPermissionHandler = getOrNull()
            )
        }
        // This factory and PerformanceDataSource below satisfy the two optional data-source
        // lookups of InitializationRepository, so with this area loaded those parameters are not
        // null.
        module.factory<AkamaiDataSource> { AkamaiDataSource() }
        module.factory<RemoteConfigDataSource> {
            RemoteConfigDataSource(
                remoteConfig = get<RemoteConfig>()
            )
        }
        module.factory<PerformanceDataSource> { PerformanceDataSource() }
        // analyticsRepository is optional: AnalyticsRepository lives in index 6 and, if that area
        // is absent, the handler gets null; the authentication, account and config repositories
        // are required.
        module.factory<AuthenticationHandler> {
            AuthenticationHandler(
                authenticationRepository = get(),
                accountRepository = get(),
                configRepository = get(),
                analyticsRepository = getOrNull()
            )
        }
        // Requires GeolocationRepository (index 18), ConfigRepository (index 14) and
        // AccountRepository (index 3), so building the updater throws unless all three areas are
        // loaded.
        module.factory<AccountMerchantIdUpdater> {
            AccountMerchantIdUpdater(
                geolocationRepository = get(),
                configRepository = get(),
                remoteConfigDataSource = get(),
                accountRepository = get()
            )
        }
        module.factory<AnalyticsDataSource> {
            AnalyticsDataSource(
                configRepository = get()
            )
        }
        // Resolves its remoteConfig by parameter type; InitializationRepository takes this helper
        // as analyticsAllowedHelper.
        module.factory<AnalyticsAllowedHelper> {
            AnalyticsAllowedHelper(
                remoteConfig = get()
            )
        }
        // The outer braces are the Koin definition and the inner braces are the `() -> String?`
        // value, which reads the ApiKeys property each time a consumer calls it. All ten share one
        // function type, so the `named` string is the only thing separating them; a lookup without
        // a qualifier, or with a misspelt one, reaches none of these.
        module.factory<() -> String?>(named("KoinNames.Api.DifBaseUrl")) { { ApiKeys.DIF_BASE_URL } }
        module.factory<() -> String?>(named("KoinNames.Api.Me1BaseUrl")) { { ApiKeys.ME1_BASE_URL } }
        module.factory<() -> String?>(named("KoinNames.Api.Me2BaseUrl")) { { ApiKeys.ME2_BASE_URL } }
        module.factory<() -> String?>(named("KoinNames.Api.DsBaseUrl")) { { ApiKeys.DS_BASE_URL } }
        module.factory<() -> String?>(named("KoinNames.Api.C3BaseUrl")) { { ApiKeys.C3_BASE_URL } }
        module.factory<() -> String?>(named("KoinNames.Api.ConfigApiKey")) { { ApiKeys.CONFIG_API_KEY } }
        module.factory<() -> String?>(named("KoinNames.Api.RestaurantApiKey")) { { ApiKeys.RESTAURANT_API_KEY } }
        module.factory<() -> String?>(named("KoinNames.Api.LocationApiKey")) { { ApiKeys.LOCATION_API_KEY } }
        module.factory<() -> String?>(named("KoinNames.Api.LegacyLocationApiKey")) { { ApiKeys.LEGACY_LOCATION_API_KEY } }
        module.factory<() -> String?>(named("KoinNames.Api.UserApiKey")) { { ApiKeys.USER_API_KEY } }
    }

    /**
     * Fills index 20. The market state holder is reachable under two types:
     * MutableMarketStateHolder is a single and the MarketStateHolder single returns it, so writers
     * and read-only consumers see the same object. `includes` adds the definitions of
     * platformKoinModule.
     */
    private fun registerMarketModule(module: Module) {
        module.includes(platformKoinModule)
        // Uses the lowercase `geolocationApiClient` qualifier defined in the network area (index
        // 13).
        module.factory<GeoIpRemoteDataSource> {
            GeoIpRemoteDataSource(
                client = get<HttpClient>(named("geolocationApiClient"))
            )
        }
        module.factory<MarketRemoteDataSource> {
            MarketRemoteDataSource(
                client = get<HttpClient>(named("MeApiClient"))
            )
        }
        module.factory<MarketRemoteConfigDataSource> {
            MarketRemoteConfigDataSource(
                remoteConfig = get<RemoteConfig>()
            )
        }
        // localDataSource is optional, but MarketLocalDataSource is registered just below, so with
        // this area loaded the lookup finds it and the repository keeps that single instance.
        module.single<MarketRepository> {
            MarketRepository(
                remoteDataSource = get(),
                remoteConfigDataSource = get(),
                localDataSource = getOrNull()
            )
        }
        // keyValueStorage is optional; with no storage definition the data source is built with
        // null.
        module.single<MarketLocalDataSource> {
            MarketLocalDataSource(
                keyValueStorage = getOrNull()
            )
        }
        // Created once, on the first lookup of either this type or MarketStateHolder; both
        // constructor arguments are resolved by type.
        module.single<MutableMarketStateHolder> { MutableMarketStateHolder(get(), get()) }
        module.single<MarketStateHolder> { get<MutableMarketStateHolder>() }
        // marketStateHolder is required and languageProvider optional; as a single, whatever it
        // received on first lookup stays fixed.
        module.single<SelectedMarketAndLanguage> {
            SelectedMarketAndLanguage(
                marketStateHolder = get(),
                languageProvider = getOrNull()
            )
        }
    }

    /**
     * Fills index 21. Both link mappers in the navigation area (index 2) resolve
     * DeferredDeepLinkHandler, and since this is a factory each mapper built gets a new handler.
     */
    private fun registerMedsModule(module: Module) {
        module.factory<DeferredDeepLinkHandler> {
            DeferredDeepLinkHandler(
                repository = get()
            )
        }
        module.factory<MEDSLinkResolver> {
            MEDSLinkResolver(
                configService = get(),
                remoteConfig = get()
            )
        }
        // configService and json are resolved by parameter type; the data source is rebuilt on
        // each lookup.
        module.factory<MEDSDataSource> {
            MEDSDataSource(
                configService = get(),
                json = get()
            )
        }
    }

    /**
     * Fills index 22. The MenuRepository single combines ConfigRepository from index 14, this
     * area's remote-config source and a factory icon builder, which takes one dependency by type.
     */
    private fun registerMenuModule(module: Module) {
        module.factory<MenuRemoteConfigDataSource> {
            MenuRemoteConfigDataSource(
                remoteConfig = get<RemoteConfig>()
            )
        }
        module.factory<MenuIconBuilder> { MenuIconBuilder(get()) }
        module.single<MenuRepository> {
            MenuRepository(
                configRepository = get(),
                menuRemoteConfigDataSource = get(),
                menuIconBuilder = get()
            )
        }
    }

    /**
     * Fills index 23. PlatformPermissionHandler is a no-argument factory, so OnboardingRepository
     * keeps its own handler while AccountPermissionTagHelper and InitializationRepository each get
     * separately built ones when they resolve it.
     */
    private fun registerOnboardingModule(module: Module) {
        module.factory<PlatformPermissionHandler> { PlatformPermissionHandler() }
        module.factory<OnboardingRemoteConfigDataSource> {
            OnboardingRemoteConfigDataSource(
                remoteConfig = get<RemoteConfig>()
            )
        }
        module.factory<OnboardingSharedStorageDataSource> {
            OnboardingSharedStorageDataSource(
                storage = get()
            )
        }
        // platformPermissionHandler is required here, unlike the getOrNull lookups of the same
        // type in the initialization area.
        module.single<OnboardingRepository> {
            OnboardingRepository(
                remoteConfigDataSource = get(),
                sharedStorageDataSource = get(),
                platformPermissionHandler = get()
            )
        }
    }

    /**
     * Fills index 25. Both order repositories are singles, and OrderRepository takes the
     * C3OrderRepository single as c3Repository, so the two share one C3 order repository and its
     * scope.
     */
    private fun registerOrderModule(module: Module) {
        module.factory<OrderRemoteConfigDataSource> {
            OrderRemoteConfigDataSource(
                remoteConfig = get()
            )
        }
        // A single, unlike OrderRemoteConfigDataSource above, so every consumer shares one
        // instance.
        module.single<C3OrderRemoteConfigDataSource> {
            C3OrderRemoteConfigDataSource(
                remoteConfig = get()
            )
        }
        module.factory<C3MopNetworkDataSource> {
            C3MopNetworkDataSource(
                client = get<HttpClient>(named("C3ApiClient"))
            )
        }
        // sharedStorage is optional and becomes null when absent; the terminal data source below
        // requires its file dependency.
        module.factory<C3OrderLocalStorageDataSource> {
            C3OrderLocalStorageDataSource(
                sharedStorage = getOrNull()
            )
        }
        module.factory<C3TerminalOrderLocalStorageDataSource> {
            C3TerminalOrderLocalStorageDataSource(
                file = get()
            )
        }
        // A named single scope on SupervisorJob, so one failing child coroutine does not cancel
        // the scope or its siblings; no dispatcher is given, so launches that name none run on
        // Dispatchers.Default. An unqualified `get()` never returns a `named` definition, so only
        // lookups with this exact qualifier receive it.
        module.single<CoroutineScope>(named("C3OrderRepositoryScope")) {
            CoroutineScope(SupervisorJob())
        }
        // scope must be requested with the same `named("C3OrderRepositoryScope")` qualifier used
        // to declare it.
        module.single<C3OrderRepository> {
            C3OrderRepository(
                sharedStorageDataSource = get(),
                terminalLocalDataSource = get(),
                networkDataSource = get(),
                remoteConfig = get(),
                scope = get(named("C3OrderRepositoryScope"))
            )
        }
        module.single<OrderRepository> {
            OrderRepository(
                sharedStorageDataSource = get(),
                remoteConfig = get(),
                c3Repository = get()
            )
        }
    }

    /**
     * Fills index 26. The repository single is declared before its two factories; order inside a
     * module does not matter because they are looked up only when the repository is first built.
     */
    private fun registerPaymentsModule(module: Module) {
        module.single<PaymentsRepository> {
            PaymentsRepository(
                sharedStorageDataSource = get(),
                remoteConfig = get()
            )
        }
        module.factory<PaymentsSharedStorageDataSource> {
            PaymentsSharedStorageDataSource(
                localStorage = get()
            )
        }
        module.factory<PaymentsRemoteConfigDataSource> {
            PaymentsRemoteConfigDataSource(
                remoteConfig = get<RemoteConfig>()
            )
        }
    }

    /**
     * Fills index 27. PlacesRepository explicitly requests the PlacesRemoteConfig single, so
     * repository and any other consumer share one wrapper over the shared RemoteConfig.
     */
    private fun registerPlacesModule(module: Module) {
        module.single<PlacesRemoteConfig> {
            PlacesRemoteConfig(
                remoteConfig = get<RemoteConfig>()
            )
        }
        module.single<PlacesRepository> {
            PlacesRepository(
                remoteConfig = get<PlacesRemoteConfig>()
            )
        }
    }

    /**
     * Fills index 28. `includes` adds bundledStringDataSourceInjection; RemoteStringRepository
     * requires a bundledStringDataSource by type while CachedStringDataSource accepts null for it.
     */
    private fun registerRemoteStringModule(module: Module) {
        module.includes(bundledStringDataSourceInjection)
        module.factory<RemoteStringDataSource> {
            RemoteStringDataSource(
                configService = get()
            )
        }
        // As a single, the repository keeps the remote data source it got on first lookup; the
        // remote data source itself is a factory over configService.
        module.single<RemoteStringRepository> {
            RemoteStringRepository(
                remoteStringDataSource = get(),
                bundledStringDataSource = get()
            )
        }
        module.single<CachedStringDataSource> {
            CachedStringDataSource(
                bundledStringDataSource = getOrNull()
            )
        }
        module.factory<MustacheStringFormatter> { MustacheStringFormatter() }
    }

    /**
     * Indices 0 to 12 and 16 are written inline, 13 to 15 and 17 to 28 go through the register
     * helpers, and every other value, negative or above 28, falls into the restaurant definitions
     * under `else`. For example, KoinModuleInitializer(20) fills the market module, while
     * KoinModuleInitializer(29) or KoinModuleInitializer(-1) fills the restaurant one.
     */
    override fun invoke(module: Module) {
        when (moduleIndex) {
            // The dispatcher is passed directly as Dispatchers.Main rather than looked up, and as
            // a factory every lookup creates a new view model.
            0 -> module.factory<VideoViewModel> {
                VideoViewModel(
                    dispatcher = Dispatchers.Main
                )
            }
            // Index 1 holds only this single; its one argument is resolved by constructor type on
            // first lookup.
            1 -> module.single<PlacesLibrary> { PlacesLibrary(get()) }
            // Index 2 holds navigation; the link mappers depend on DeferredDeepLinkHandler and
            // MEDSLinkResolver from index 21, so resolving them fails unless that area is loaded.
            2 -> {
                module.factory<UrlParameterSerializer> { UrlParameterSerializer() }
                module.factory<RouteParametersSerializer> {
                    RouteParametersSerializer(
                        stringFormatter = get()
                    )
                }
                // Three positional arguments, each resolved by the type of the constructor
                // parameter in that slot.
                module.factory<KmmRouteBuilder> {
                    KmmRouteBuilder(
                        get(),
                        get(),
                        get()
                    )
                }
                module.factory<QuavazaLinkMapper> {
                    QuavazaLinkMapper(
                        deferredDeepLinkHandler = get()
                    )
                }
                module.factory<ExternalLinkMapper> {
                    ExternalLinkMapper(
                        medsLinkResolver = get(),
                        deferredDeepLinkHandler = get()
                    )
                }
                // The mappers are passed in the order listed: ExternalLinkMapper before
                // QuavazaLinkMapper.
                module.factory<NavigationLinkMapper> {
                    // Both mappers are factories, so each NavigationLinkMapper built gets new
                    // mapper objects and, through them, new deep-link handlers.
                    NavigationLinkMapper(
                        mappers = listOf(
                            get<ExternalLinkMapper>(),
                            get<QuavazaLinkMapper>()
                        )
                    )
                }
            }
            // Index 3 holds the account area. AccountStateHolder and ConsentStateHolder return the
            // mutable singles, and AccountRepository asks for the mutable types explicitly, so it
            // writes to the same objects that read-only consumers observe.
            3 -> {
                module.factory<AccountPlexureDataSource> {
                    AccountPlexureDataSource(
                        plexureNetworkService = get(),
                        sharedStorage = get()
                    )
                }
                module.factory<FormSubmitEntryValidator> { FormSubmitEntryValidator() }
                module.factory<FieldEditedEntryValidator> { FieldEditedEntryValidator() }
                module.factory<MfaCodeValidator> { MfaCodeValidator() }
                module.factory<AccountRemoteConfigDataSource> {
                    AccountRemoteConfigDataSource(
                        remoteConfig = get<RemoteConfig>()
                    )
                }
                module.factory<AccountSharedStorageDataSource> {
                    AccountSharedStorageDataSource(localStorage = get())
                }
                module.factory<AccountResetPasswordLockDurationHelper> { AccountResetPasswordLockDurationHelper() }
                // sharedStorage is required and sessionSharedStorage optional; the holder is
                // created once and keeps what it received.
                module.single<MutableAccountStateHolder> {
                    MutableAccountStateHolder(
                        sharedStorage = get(),
                        sessionSharedStorage = getOrNull()
                    )
                }
                module.single<MutableConsentStateHolder> { MutableConsentStateHolder() }
                module.single<AccountStateHolder> { get<MutableAccountStateHolder>() }
                module.single<ConsentStateHolder> { get<MutableConsentStateHolder>() }
                module.single<AccountRepository> {
                    AccountRepository(
                        accountStateHolder = get<MutableAccountStateHolder>(),
                        consentStateHolder = get<MutableConsentStateHolder>(),
                        dataSource = get(),
                        remoteConfigDataSource = get(),
                        sharedStorageDataSource = get(),
                        plexureDataSource = get()
                    )
                }
                // Written with its full package because the restaurant area includes a different
                // platformKoin from com.ralnotra.repository.restaurant, and the two simple names
                // would clash as imports.
                module.includes(com.ralnotra.repository.account.platformKoin)
            }
            // Index 4 holds activity tracking; the ActivityRepository single combines the
            // factories here with keyValueStorage, dateService and calendarService resolved by
            // type.
            4 -> {
                module.factory<ActivityNetworkDataSource> {
                    ActivityNetworkDataSource(
                        networkService = get()
                    )
                }
                module.factory<ActivitySharedStorageDataSource> {
                    ActivitySharedStorageDataSource(
                        keyValueStorage = get()
                    )
                }
                // Each helper takes positional arguments resolved by the constructor parameter
                // type in that slot.
                module.factory<ActivityTimeHelper> { ActivityTimeHelper(get(), get()) }
                module.factory<ActivityUuidGenerator> { ActivityUuidGenerator(get()) }
                module.factory<ActivityRemoteConfigDataSource> {
                    ActivityRemoteConfigDataSource(
                        remoteConfig = get()
                    )
                }
                // NetworkLocationProvider is registered in this area, and ActivityRepository
                // receives it as locationProvider.
                module.factory<NetworkLocationProvider> {
                    NetworkLocationProvider(
                        dataSource = get()
                    )
                }
                module.single<ActivityRepository> {
                    ActivityRepository(
                        sharedStorageDataSource = get(),
                        networkDataSource = get(),
                        keyValueStorage = get(),
                        dateService = get(),
                        calendarService = get(),
                        uuidGenerator = get(),
                        remoteConfigDataSource = get(),
                        locationProvider = get()
                    )
                }
            }
            // Index 5 holds advertisement: three factory data sources, the API one over the
            // C3ApiClient qualifier, feeding one repository single.
            5 -> {
                module.factory<AdvertisementApiDataSource> {
                    AdvertisementApiDataSource(
                        apiClient = get<HttpClient>(named("C3ApiClient"))
                    )
                }
                module.factory<AdvertisementRemoteConfigDataSource> {
                    AdvertisementRemoteConfigDataSource(
                        remoteConfig = get()
                    )
                }
                module.factory<AdvertisementSharedStorageDataSource> {
                    AdvertisementSharedStorageDataSource(
                        storage = get()
                    )
                }
                module.single<AdvertisementRepository> {
                    AdvertisementRepository(
                        apiDataSource = get(),
                        remoteConfigDataSource = get(),
                        sharedStorageDataSource = get()
                    )
                }
            }
            // Index 6 holds analytics and crash logging; every definition here is a factory built
            // anew per lookup except AnalyticsRepository, the only single in this branch.
            6 -> {
                module.factory<LoggingToCrashlyticsProvider> {
                    LoggingToCrashlyticsProvider(
                        crashRecorder = get()
                    )
                }
                module.factory<PlexureActivityNetworkDataSource> {
                    PlexureActivityNetworkDataSource(
                        networkService = get()
                    )
                }
                module.factory<PlexureActivitySharedStorageDataSource> {
                    PlexureActivitySharedStorageDataSource(
                        keyValueStorage = get()
                    )
                }
                module.factory<Ga4AnalyticsAdapter> {
                    Ga4AnalyticsAdapter(
                        remoteConfig = get()
                    )
                }
                module.factory<KochavaAnalyticsAdapter> {
                    KochavaAnalyticsAdapter(
                        remoteConfig = get()
                    )
                }
                module.factory<MParticleAnalyticsAdapter> {
                    MParticleAnalyticsAdapter(
                        remoteConfig = get()
                    )
                }
                module.factory<PlexureAnalyticsAdapter> {
                    PlexureAnalyticsAdapter(
                        dataSource = get()
                    )
                }
                module.factory<UuidGenerator> { UuidGenerator() }
                module.factory<C3CrashlyticsProvider> {
                    C3CrashlyticsProvider(
                        crashRecorder = get()
                    )
                }
                // scope is an unqualified lookup, so it can never resolve to the named
                // C3OrderRepositoryScope from index 25.
                module.single<AnalyticsRepository> {
                    AnalyticsRepository(
                        plexureDataSource = get(),
                        configRepository = get(),
                        analyticsSharedStorageDataSource = get(),
                        scope = get(),
                        remoteConfig = get()
                    )
                }
            }
            // Index 7 holds C3 authentication; the token storage, decoders, API data source and
            // both strategies are factories, while the session holder and repository are singles.
            7 -> {
                module.factory<C3DsTokenStorageDataSource> {
                    C3DsTokenStorageDataSource(
                        sharedStorage = get()
                    )
                }
                // This is a single, so every get<C3SessionStateHolder>() returns the same holder.
                // Session state is shared between consumers through this definition.
                module.single<C3SessionStateHolder> { C3SessionStateHolder() }
                // Uses the C3ApiClient qualifier and explicitly resolves PlexureDeviceInfo, a
                // factory from index 13.
                module.factory<C3ApiDataSource> {
                    C3ApiDataSource(
                        client = get<HttpClient>(named("C3ApiClient")),
                        deviceInfo = get<PlexureDeviceInfo>()
                    )
                }
                // Each decoder takes one argument resolved by its constructor parameter type.
                module.factory<C3PlexureTokenResponseDecoder> { C3PlexureTokenResponseDecoder(get()) }
                module.factory<C3DsTokenResponseDecoder> { C3DsTokenResponseDecoder(get()) }
                // c3SessionStateHolder resolves to the single above, so every Ds strategy built
                // shares one session holder.
                module.factory<C3DsAuthenticationStrategy> {
                    C3DsAuthenticationStrategy(
                        c3SessionStateHolder = get(),
                        apiDataSource = get(),
                        tokenDecoder = get(),
                        tokenStorageDataSource = get()
                    )
                }
                module.factory<C3PlexureAuthenticationStrategy> {
                    C3PlexureAuthenticationStrategy(
                        strategy = get(),
                        tokenDecoder = get(),
                        apiDataSource = get(),
                        tokenStorageDataSource = get()
                    )
                }
                // The strategies list is built once, on the first lookup of the repository single,
                // in the listed order; swapping the two entries changes the order the repository
                // receives them in.
                module.single<C3AuthenticationRepository> {
                    C3AuthenticationRepository(
                        plexureSessionStateHolder = get(),
                        deviceInfo = get(),
                        strategies = listOf(
                            get<C3PlexureAuthenticationStrategy>(),
                            get<C3DsAuthenticationStrategy>()
                        )
                    )
                }
            }
            // Index 8 holds the bag. MutableBagStateHandler is a single and BagStateHandler
            // returns that same object; BagRepository takes one dependency by type.
            8 -> {
                module.factory<BagRepositoryRemoteConfig> {
                    BagRepositoryRemoteConfig(
                        remoteConfig = get<RemoteConfig>()
                    )
                }
                // BagDataSource and BagLocalStorage are singles, so the state handler and any
                // other consumer share one of each.
                module.single<BagDataSource> { BagDataSource() }
                module.single<BagLocalStorage> {
                    BagLocalStorage(
                        keyValueStorage = get(),
                        json = get()
                    )
                }
                module.single<MutableBagStateHandler> {
                    MutableBagStateHandler(
                        localStorage = get(),
                        dataSource = get(),
                        remoteConfig = get(),
                        authenticationRepository = get(),
                        scope = get()
                    )
                }
                module.single<BagStateHandler> { get<MutableBagStateHandler>() }
                module.single<BagRepository> { BagRepository(get()) }
            }
            // Index 9: a factory remote data source and local storage, and a repository single
            // with three positional arguments resolved by constructor type.
            9 -> {
                module.factory<C3AccountDataSource> { C3AccountDataSource(dsHttpClient = get()) }
                module.factory<C3AccountLocalStorageDataSource> {
                    C3AccountLocalStorageDataSource(
                        sharedStorage = get()
                    )
                }
                module.single<C3AccountRepository> { C3AccountRepository(get(), get(), get()) }
            }
            // Index 10: the consent repository single takes a data source, this area's
            // remote-config source and a scope, all resolved by type.
            10 -> {
                module.factory<C3ConsentRemoteConfigDataSource> {
                    C3ConsentRemoteConfigDataSource(
                        remoteConfig = get<RemoteConfig>()
                    )
                }
                module.single<C3ConsentRepository> {
                    C3ConsentRepository(
                        dataSource = get(),
                        remoteConfigDataSource = get(),
                        scope = get()
                    )
                }
            }
            // Index 11 holds C3 deals. C3LoyaltyDataSource is a single, so both deals repositories
            // share one loyalty data source, and the points holder is bound under its mutable and
            // read-only types to one object.
            11 -> {
                module.single<C3LoyaltyDataSource> { C3LoyaltyDataSource() }
                module.factory<C3DealsRemoteConfigDataSource> {
                    C3DealsRemoteConfigDataSource(
                        remoteConfig = get<RemoteConfig>()
                    )
                }
                module.single<C3DealsRepository> {
                    C3DealsRepository(
                        loyaltyDataSource = get(),
                        consentRepository = get(),
                        authenticationRepository = get(),
                        accountRepository = get(),
                        marketLanguageProvider = get(),
                        remoteConfigDataSource = get(),
                        restaurantDataSource = get(),
                        scope = get()
                    )
                }
                // marketLanguageProvider comes through getOrNull here, so this repository is built
                // with null when nothing matches, where C3DealsRepository's plain `get` throws.
                module.single<C3DealstackRepository> {
                    C3DealstackRepository(
                        loyaltyDataSource = get(),
                        consentRepository = get(),
                        authenticationRepository = get(),
                        accountRepository = get(),
                        marketLanguageProvider = getOrNull(),
                        dataSource = get(),
                        remoteConfigDataSource = get(),
                        scope = get()
                    )
                }
                module.single<MutableC3PointsStateHolder> { MutableC3PointsStateHolder() }
                module.single<C3PointsStateHolder> { get<MutableC3PointsStateHolder>() }
            }
            // Index 12 holds the restaurant menu; the read-only menu state holder is declared
            // before the mutable single it returns, which works because Koin resolves the mutable
            // one only when the read-only one is first requested.
            12 -> {
                module.single<C3RestaurantMenuRepository> {
                    C3RestaurantMenuRepository(
                        remoteDataSource = get(),
                        menuStateHolder = get(),
                        scope = get()
                    )
                }
                // Explicitly resolves AccountPlexureDataSource, a factory in index 3, so this data
                // source throws on build unless the account area is loaded.
                module.factory<RestaurantMenuDataSource> {
                    RestaurantMenuDataSource(
                        restaurantDataSource = get(),
                        accountPlexureDataSource = get<AccountPlexureDataSource>(),
                        accountRepository = get()
                    )
                }
                module.factory<MenuSectionContentBuilder> { MenuSectionContentBuilder() }
                // accountRepository is required; the builder is rebuilt for each lookup.
                module.factory<ProductListContentBuilder> {
                    ProductListContentBuilder(
                        accountRepository = get()
                    )
                }
                module.factory<RestaurantMenuRemoteConfigDataSource> {
                    RestaurantMenuRemoteConfigDataSource(
                        remoteConfig = get<RemoteConfig>()
                    )
                }
                module.single<C3RestaurantMenuStateHolder> { get<MutableC3RestaurantMenuStateHolder>() }
                module.single<MutableC3RestaurantMenuStateHolder> { MutableC3RestaurantMenuStateHolder() }
                // A single, so every consumer of RestaurantMenuCache shares one instance.
                module.single<RestaurantMenuCache> { RestaurantMenuCache() }
            }
            13 -> registerNetworkModule(module)
            14 -> registerConfigModule(module)
            15 -> registerDealsModule(module)
            // Index 16: a factory nonce formatter, a header-provider single over
            // authenticationRepository, and the definitions of
            // com.ralnotra.repository.dif.koin.koinPlatform added through includes.
            16 -> {
                module.factory<NonceFormatter> { NonceFormatter() }
                module.single<DifHeaderProvider> {
                    DifHeaderProvider(
                        authenticationRepository = get()
                    )
                }
                module.includes(com.ralnotra.repository.dif.koin.koinPlatform)
            }
            17 -> registerFraudCheckModule(module)
            18 -> registerGeolocationModule(module)
            19 -> registerInitializationModule(module)
            20 -> registerMarketModule(module)
            21 -> registerMedsModule(module)
            22 -> registerMenuModule(module)
            23 -> registerOnboardingModule(module)
            24 -> registerRemoteConfigModule(module)
            25 -> registerOrderModule(module)
            26 -> registerPaymentsModule(module)
            27 -> registerPlacesModule(module)
            28 -> registerRemoteStringModule(module)
            else -> {
                // Reached for every index not matched above; `includes` adds the restaurant area's
                // platformKoin, named with its full package to keep it apart from the account one.
                module.includes(com.ralnotra.repository.restaurant.platformKoin)
                module.factory<C3RestaurantLocalStorageDataSource> {
                    C3RestaurantLocalStorageDataSource(
                        localStorage = get(),
                        json = get()
                    )
                }
                module.factory<RestaurantRemoteConfigDataSource> {
                    RestaurantRemoteConfigDataSource(
                        remoteConfig = get<RemoteConfig>()
                    )
                }
                // Both network data sources use the C3ApiClient qualifier and, through that
                // factory, each gets its own client.
                module.factory<RestaurantNetworkDataSource> {
                    RestaurantNetworkDataSource(
                        client = get<HttpClient>(named("C3ApiClient"))
                    )
                }
                module.factory<C3RestaurantDataSource> {
                    C3RestaurantDataSource(
                        apiClient = get<HttpClient>(named("C3ApiClient"))
                    )
                }
                module.factory<RestaurantDistanceHelper> { RestaurantDistanceHelper() }
                module.factory<RestaurantTimeHelper> { RestaurantTimeHelper() }
                // distanceHelper, timeHelper and restaurantContentBuilder come from factories, and
                // RestaurantContentBuilder resolves its own RestaurantTimeHelper, so the
                // repository and its content builder each hold a separate time helper object.
                module.single<RestaurantRepository> {
                    RestaurantRepository(
                        remoteConfigDataSource = get(),
                        networkDataSource = get(),
                        restaurantDataSource = get(),
                        distanceHelper = get(),
                        timeHelper = get(),
                        remoteStringRepository = get(),
                        restaurantContentBuilder = get()
                    )
                }
                module.factory<C3PointOfDistributionValidation> { C3PointOfDistributionValidation() }
                // restaurantBundleCache resolves to the C3RestaurantBundleCache single declared
                // just after, while the distance helper and content builders are factory-built and
                // separate from those held by RestaurantRepository.
                module.single<C3RestaurantRepository> {
                    C3RestaurantRepository(
                        localStorage = get(),
                        dataSource = get(),
                        restaurantBundleCache = get(),
                        pointOfDistributionContentBuilder = get(),
                        distanceHelper = get(),
                        restaurantContentBuilder = get(),
                        pointOfDistributionValidation = get(),
                        scope = get(),
                        remoteStringRepository = get()
                    )
                }
                module.single<C3RestaurantBundleCache> { C3RestaurantBundleCache() }
                module.factory<PointOfDistributionContentBuilder> { PointOfDistributionContentBuilder() }
                module.factory<RestaurantContentBuilder> {
                    RestaurantContentBuilder(
                        timeHelper = get()
                    )
                }
                // Same read-only/mutable pairing as the menu holder: the C3RestaurantStateHolder
                // single returns the MutableC3RestaurantStateHolder single, so readers and writers
                // share one object.
                module.single<C3RestaurantStateHolder> { get<MutableC3RestaurantStateHolder>() }
                module.single<MutableC3RestaurantStateHolder> { MutableC3RestaurantStateHolder() }
            }
        }
    }
}
