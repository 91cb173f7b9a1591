/*
 * Builds the objects behind a set of Koin definitions from one callable. Koin calls invoke with a
 * Scope and a ParametersHolder, and the integer id fixed at construction picks which of the thirty
 * branches runs. Each branch resolves its dependencies from that same scope, mostly by type with
 * no qualifier and no parameters, then passes them to a constructor, so one dependency missing
 * from the graph makes that whole build fail when Koin resolves it. A few values come straight
 * from code instead of the graph, namely the shared JSON handler and the system clock. Branches 13
 * and 14 construct nothing and hand back an instance resolved for another type.
 */
package com

import app.gmal.mop.koin.MopApiConfig
import app.gmal.mop.mcd.wallet.utils.PaymentCardValidation
import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.account.AccountMerchantIdUpdater
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.FirebasePerformance
import com.ralnotra.lib.analytics.FirebasePerformanceImpl
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.analytics.providers.FirebasePerformanceProvider
import com.ralnotra.lib.analytics.providers.MParticleAnalyticsProvider
import com.ralnotra.lib.location.LocationHandler
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.ExternalLinkMapper
import com.ralnotra.lib.navigation.linkmapper.QuavazaLinkMapper
import com.ralnotra.lib.navigation.linkmapper.LinkSchemaMapper
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapperImpl
import com.ralnotra.lib.networking.clients.C3ApiClient
import com.ralnotra.lib.networking.clients.MeApiClient
import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.c3.C3CrashlyticsProvider
import com.ralnotra.lib.networking.utils.c3.C3HeaderProvider
import com.ralnotra.lib.networking.utils.c3.C3NetworkErrorInterceptor
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.stateholder.restaurant.C3RestaurantStateHolder
import com.ralnotra.lib.stringutils.datasources.EnergyFormatterRemoteConfigDataSource
import com.ralnotra.lib.stringutils.energy.EnergyFormatterImpl
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatterImpl
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatterProvider
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberLocalFormatter
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsBuilder
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsMopNavigation
import com.ralnotra.presentation.mop.providers.MopAccountProviderImpl
import com.ralnotra.presentation.mop.providers.MopSystemProviderImpl
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.NavigationPerformanceTrackerImpl
import com.ralnotra.presentation.smartwebview.PluginHandlerImpl
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewRemoteConfigDataSource
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.appbar.AppBarPlugin
import com.ralnotra.presentation.smartwebview.plugins.deals.DealsPlugin
import com.ralnotra.presentation.smartwebview.plugins.location.LocationPlugin
import com.ralnotra.presentation.smartwebview.plugins.offeractivation.OfferActivationPlugin
import com.ralnotra.presentation.smartwebview.plugins.offers.OffersPlugin
import com.ralnotra.presentation.smartwebview.plugins.restaurant.RestaurantPlugin
import com.ralnotra.presentation.smartwebview.plugins.scanner.ScannerPlugin
import com.ralnotra.presentation.smartwebview.plugins.system.SystemPlugin
import com.ralnotra.presentation.smartwebview.plugins.user.UserPlugin
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.utils.MfaCodeValidatorImpl
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.activity.utils.NetworkLocationProviderImpl
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.analytics.adapters.MParticleAnalyticsAdapterImpl
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.authentication.datasources.c3.C3DsTokenStorageDataSource
import com.ralnotra.repository.authentication.utils.c3.C3DsTokenResponseDecoderImpl
import com.ralnotra.repository.bag.BagRepository
import com.ralnotra.repository.bag.BagRepositoryImpl
import com.ralnotra.repository.bag.datasource.BagDataSource
import com.ralnotra.repository.bag.datasource.BagRepositoryRemoteConfig
import com.ralnotra.repository.bag.datasource.statehandler.MutableBagStateHandler
import com.ralnotra.repository.c3deals.MutableC3PointsStateHolder
import com.ralnotra.repository.c3restaurantmenu.stateHolders.MutableC3RestaurantMenuStateHolder
import com.ralnotra.repository.c3restaurantmenu.stateHolders.MutableC3RestaurantMenuStateHolderImpl
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.datasources.DealsClosestRestaurantDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsRemoteConfigDataSource
import com.ralnotra.repository.deals.datasources.DealsTimeDataSourceImpl
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource
import com.ralnotra.repository.initialization.utils.AuthenticationHandlerImpl
import com.ralnotra.repository.market.datasources.MarketRemoteConfigDataSource
import com.ralnotra.repository.market.models.MutableMarketStateHolderImpl
import com.ralnotra.repository.order.datasources.C3TerminalOrderLocalStorageDataSourceImpl
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSourceImpl
import com.ralnotra.repository.restaurant.stateHolders.MutableC3RestaurantStateHolderImpl
import com.telnevel.revolver.RevolverErrorHandler
import io.ktor.client.HttpClient
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition bodies for several modules; the id picks which definition is built.
 */
class KoinBeanLambdaFifteen(
    val `$id`: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The when runs on the id alone. Ids 0 to 28 each match one branch, and every other value,
     * negative or larger, falls to the else branch. So an id that was never assigned still yields
     * a DealsTimeDataSourceImpl instead of failing. The result is typed Any?, so the type this
     * object is offered as comes only from how the definition is registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? = when (`$id`) {
        0 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // get with a null qualifier and null parameters asks Koin for the default, unnamed
            // SharedStorage binding. This source's storage therefore goes wherever that binding
            // points in the current scope.
            C3TerminalOrderLocalStorageDataSourceImpl(`$this$factory`.get<SharedStorage>(null, null))
        }

        1 -> {
            val `$this$single`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The holder takes no arguments and reads nothing from the graph. The scope local
            // carries the single label, so the object is shared by its consumers only if the
            // definition is registered as a single.
            MutableC3RestaurantStateHolderImpl()
        }

        2 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The performance wrapper gets only the provider bound for
            // FirebasePerformanceProvider. Branch 25 later asks for the FirebasePerformance
            // interface, which may or may not resolve to an object built here.
            FirebasePerformanceImpl(provider = `$this$factory`.get<FirebasePerformanceProvider>(null, null))
        }

        3 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The mapper is built with no dependencies. Branch 21 resolves ExternalLinkMapper by
            // type and places it second in its mapper list, so the definition registered for that
            // type decides what that list receives.
            ExternalLinkMapper()
        }

        4 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // API_JSON_HANDLER is a shared value, not a graph lookup, and branches 12 and 22 use
            // it too, so all three clients parse with the same settings. Unlike the client in
            // branch 22, this one takes MarketStateHolder and PlatformConfiguration, and it takes
            // no header, token or error-interceptor collaborators.
            MeApiClient(
                jsonHandler = API_JSON_HANDLER,
                crashlyticsLoggingPluginBuilder = `$this$factory`.get<CrashlyticsLoggingPluginBuilder>(null, null),
                marketStateHolder = `$this$factory`.get<MarketStateHolder>(null, null),
                akamaiSensorDataProvider = `$this$factory`.get<AkamaiSensorDataProvider>(null, null),
                featureToggles = `$this$factory`.get<FeatureToggles>(null, null),
                platformConfiguration = `$this$factory`.get<PlatformConfiguration>(null, null)
            )
        }

        5 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The formatter gets its remote-config data source from the graph when it is built. A
            // test or another market setup can change its behaviour by rebinding
            // EnergyFormatterRemoteConfigDataSource alone.
            EnergyFormatterImpl(`$this$factory`.get<EnergyFormatterRemoteConfigDataSource>(null, null))
        }

        6 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // Nine of the eleven arguments are plain type lookups. The error handler is resolved
            // with AuthErrorHandlerFactory(7) as the parameters definition, which Koin calls to
            // supply arguments to the RevolverErrorHandler definition. Clock.System is passed
            // directly, so the view model reads real wall-clock time, and a test must build it by
            // hand to control time.
            DealsDetailsViewModel(
                dealsRepository = `$this$factory`.get<DealsRepository>(null, null),
                dealsDetailsBuilder = `$this$factory`.get<DealsDetailsBuilder>(null, null),
                authenticationRepository = `$this$factory`.get<AuthenticationRepository>(null, null),
                firebaseAnalytics = `$this$factory`.get<FirebaseAnalytics>(null, null),
                navigation = `$this$factory`.get<Navigation>(null, null),
                kochavaAnalytics = `$this$factory`.get<KochavaAnalytics>(null, null),
                kmmRouteBuilder = `$this$factory`.get<KmmRouteBuilder>(null, null),
                navigationLinkMapper = `$this$factory`.get<NavigationLinkMapper>(null, null),
                dealsDetailsMopNavigation = `$this$factory`.get<DealsDetailsMopNavigation>(null, null),
                errorHandler = `$this$factory`.get<RevolverErrorHandler>(parameters = AuthErrorHandlerFactory(7)),
                clock = Clock.System,
            )
        }

        7 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The arguments are positional, so their order must match the constructor exactly.
            // deviceInfo is read from PlatformConfiguration once, at build time, and the provider
            // keeps whatever that property returned then.
            MopSystemProviderImpl(
                `$this$factory`.get<PlatformConfiguration>(null, null).deviceInfo,
                `$this$factory`.get<AccountStateHolder>(null, null),
                `$this$factory`.get<DeviceIdRepository>(null, null),
                `$this$factory`.get<AccountRepository>(null, null)
            )
        }

        8 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The validator is built with no arguments, so it depends on nothing in the graph.
            MfaCodeValidatorImpl()
        }

        9 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The provider wraps the graph's LocationHandler. Branch 26 hands the same type to
            // LocationPlugin, so both see location through whichever handler is bound.
            NetworkLocationProviderImpl(`$this$factory`.get<LocationHandler>(null, null))
        }

        10 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The adapter is a thin construction over the analytics provider bound in the graph.
            // Swapping that provider's binding changes where the adapter's events go.
            MParticleAnalyticsAdapterImpl(`$this$factory`.get<MParticleAnalyticsProvider>(null, null))
        }

        11 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // Clock.System comes first as a positional argument, ahead of the token storage, so
            // both argument order and the use of real time are fixed here. Token timing checks
            // inside the decoder therefore follow the device clock.
            C3DsTokenResponseDecoderImpl(
                Clock.System,
                `$this$factory`.get<C3DsTokenStorageDataSource>(null, null))
        }

        12 -> {
            val `$this$single`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The repository combines a remote source, a mutable state handler, remote config and
            // the restaurant state holder. It takes the read-only C3RestaurantStateHolder view,
            // not the mutable one, and the JSON handler is the shared constant, not a lookup.
            BagRepositoryImpl(
                bagRemoteDataSource = `$this$single`.get<BagDataSource>(null, null),
                bagStateHandler = `$this$single`.get<MutableBagStateHandler>(null, null),
                bagRepositoryRemoteConfig = `$this$single`.get<BagRepositoryRemoteConfig>(null, null),
                c3RestaurantStateHolder = `$this$single`.get<C3RestaurantStateHolder>(null, null),
                json = API_JSON_HANDLER
            )
        }

        13 -> {
            val `$this$single`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // This branch returns the object Koin resolves for MutableC3PointsStateHolder. The
            // type this definition is registered under therefore hands out that same underlying
            // instance, with no second holder created.
            `$this$single`.get<MutableC3PointsStateHolder>(null, null)
        }

        14 -> {
            val `$this$single`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // Like branch 13, this returns the instance already bound for
            // MutableC3RestaurantMenuStateHolder, so one holder can be reached through two types.
            // Branch 28 constructs a MutableC3RestaurantMenuStateHolderImpl, but which definition
            // answers this lookup depends on the registration.
            `$this$single`.get<MutableC3RestaurantMenuStateHolder>(null, null)
        }

        15 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // Both lookups use named string qualifiers, which must match the registered names
            // character for character or resolution fails. The base URL arrives as a
            // Function0<String>, so the data source can re-read it on each call instead of holding
            // a fixed string.
            DealsClosestRestaurantDataSourceImpl(
                plexureHttpClient = `$this$factory`.get<HttpClient>(named("AuthenticatedPlexureApiClient"), null),
                difBaseUrlProvider = `$this$factory`.get<Function0<String>>(named("KoinNames.Api.DifBaseUrl"), null)
            )
        }

        16 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // Eleven collaborators come from the graph by type. BagRepository is asked for by
            // interface, so it gets whatever is bound to that type. The last argument wraps this
            // very scope with the value 10, so the handler can resolve more objects from the same
            // scope after construction, not only the ones passed here.
            AuthenticationHandlerImpl(
                accountRepository = `$this$factory`.get<AccountRepository>(null, null),
                activityRepository = `$this$factory`.get<ActivityRepository>(null, null),
                authenticationRepository = `$this$factory`.get<AuthenticationRepository>(null, null),
                accountMerchantIdUpdater = `$this$factory`.get<AccountMerchantIdUpdater>(null, null),
                advertisementRepository = `$this$factory`.get<AdvertisementRepository>(null, null),
                dealsRepository = `$this$factory`.get<DealsRepository>(null, null),
                crashlytics = `$this$factory`.get<Crashlytics>(null, null),
                fraudCheckRepository = `$this$factory`.get<FraudCheckRepository>(null, null),
                c3AuthenticationRepository = `$this$factory`.get<C3AuthenticationRepository>(null, null),
                remoteConfigDataSource = `$this$factory`.get<RemoteConfigDataSource>(null, null),
                bagRepository = `$this$factory`.get<BagRepository>(null, null),
                injectorProvider = ScopedParametersProvider(`$this$factory`, 10)
            )
        }

        17 -> {
            val `$this$single`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The market holder is seeded with the market remote-config source from the graph.
            // Branches 4 and 23 ask for MarketStateHolder, which resolves to this object only if
            // it is registered under that type.
            MutableMarketStateHolderImpl(`$this$single`.get<MarketRemoteConfigDataSource>(null, null))
        }

        18 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The validator takes no dependencies and nothing from the scope.
            PaymentCardValidation()
        }

        19 -> {
            val `$this$single`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // Each call builds a new scope with its own SupervisorJob, so one failing child
            // coroutine does not cancel its siblings or the scope. Work runs on the shared Default
            // dispatcher. Nothing in this branch cancels the scope; its lifetime depends on how
            // long the definition's instance is held.
            CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }

        20 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The data source reads through the graph's RemoteConfig, which branch 27 also takes,
            // so both read their values through whichever RemoteConfig is bound.
            RestaurantRemoteConfigDataSourceImpl(`$this$factory`.get<RemoteConfig>(null, null))
        }

        21 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The list order is fixed, with QuavazaLinkMapper first and ExternalLinkMapper second.
            // Any logic in NavigationLinkMapperImpl that walks mappers in sequence sees them in
            // that order, so reordering here can change which mapper handles a link.
            NavigationLinkMapperImpl(
                mappers = listOf<LinkSchemaMapper>(
                    `$this$factory`.get<QuavazaLinkMapper>(null, null),
                    `$this$factory`.get<ExternalLinkMapper>(null, null)
                )
            )
        }

        22 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // This client shares the JSON handler, logging plugin builder, sensor data provider
            // and feature toggles with branch 4. It adds header, error interception, authorization
            // token, body parsing and crash reporting collaborators, all resolved by type with no
            // qualifier.
            C3ApiClient(
                jsonHandler = API_JSON_HANDLER,
                crashlyticsLoggingPluginBuilder = `$this$factory`.get<CrashlyticsLoggingPluginBuilder>(null, null),
                akamaiSensorDataProvider = `$this$factory`.get<AkamaiSensorDataProvider>(null, null),
                featureToggles = `$this$factory`.get<FeatureToggles>(null, null),
                c3HeaderProvider = `$this$factory`.get<C3HeaderProvider>(null, null),
                c3NetworkErrorInterceptor = `$this$factory`.get<C3NetworkErrorInterceptor>(null, null),
                authorizationTokenProvider = `$this$factory`.get<AuthorizationTokenProvider>(null, null),
                httpResponseBodyParser = `$this$factory`.get<HttpResponseBodyParser>(null, null),
                c3CrashlyticsProvider = `$this$factory`.get<C3CrashlyticsProvider>(null, null)
            )
        }

        23 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The formatter combines a provider-based formatter, a local formatter and the market
            // state. Branch 142's client also reads MarketStateHolder, so both read the same
            // market state if it is bound as one instance.
            PhoneNumberFormatterImpl(
                phoneNumberFormatterProvider = `$this$factory`.get<PhoneNumberFormatterProvider>(null, null),
                phoneNumberLocalFormatter = `$this$factory`.get<PhoneNumberLocalFormatter>(null, null),
                marketStateHolder = `$this$factory`.get<MarketStateHolder>(null, null)
            )
        }

        24 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The provider takes four graph objects by type. Together with branch 7, which also
            // reads AccountStateHolder and AccountRepository, it makes up the two MOP providers
            // built in this class.
            MopAccountProviderImpl(
                authenticationRepository = `$this$factory`.get<AuthenticationRepository>(null, null),
                accountRepository = `$this$factory`.get<AccountRepository>(null, null),
                accountStateHolder = `$this$factory`.get<AccountStateHolder>(null, null),
                consentStateHolder = `$this$factory`.get<ConsentStateHolder>(null, null)
            )
        }

        25 -> {
            val `$this$single`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The tracker receives the FirebasePerformance interface from the graph. Branch 2
            // builds a FirebasePerformanceImpl, which is the object passed here only if it is
            // bound to that interface.
            NavigationPerformanceTrackerImpl(`$this$single`.get<FirebasePerformance>(null, null))
        }

        26 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The map has nine distinct PluginType keys, and each plugin is also given the same
            // PluginType as its key. If those two ever differ, lookups and the plugin's own type
            // disagree. Every get call is a separate resolution, so PluginHelper is asked for
            // eight times, once per plugin except LocationPlugin, and each plugin gets a separate
            // instance wherever a type's definition is not a single. RestaurantPlugin gets
            // KmmRouteBuilder under the parameter name navigationProvider.
            PluginHandlerImpl(
                plugins = mapOf(
                    PluginType.System to SystemPlugin(
                        marketStateHolder = `$this$factory`.get<MarketStateHolder>(null, null),
                        deviceIdRepository = `$this$factory`.get<DeviceIdRepository>(null, null),
                        accountRepository = `$this$factory`.get<AccountRepository>(null, null),
                        deviceInfo = `$this$factory`.get<PlatformConfiguration>(null, null).deviceInfo,
                        pluginHelper = `$this$factory`.get<PluginHelper>(null, null),
                        pluginType = PluginType.System
                    ),
                    PluginType.User to UserPlugin(
                        accountRepository = `$this$factory`.get<AccountRepository>(null, null),
                        accountStateHolder = `$this$factory`.get<AccountStateHolder>(null, null),
                        pluginHelper = `$this$factory`.get<PluginHelper>(null, null),
                        authenticationRepository = `$this$factory`.get<AuthenticationRepository>(null, null),
                        deviceIdRepository = `$this$factory`.get<DeviceIdRepository>(null, null),
                        kmmRouteBuilder = `$this$factory`.get<KmmRouteBuilder>(null, null),
                        pluginType = PluginType.User
                    ),
                    PluginType.Deals to DealsPlugin(
                        pluginHelper = `$this$factory`.get<PluginHelper>(null, null),
                        dealsRepository = `$this$factory`.get<DealsRepository>(null, null),
                        authenticationRepository = `$this$factory`.get<AuthenticationRepository>(null, null),
                        firebaseAnalytics = `$this$factory`.get<FirebaseAnalytics>(null, null),
                        pluginType = PluginType.Deals
                    ),
                    PluginType.OfferActivation to OfferActivationPlugin(
                        pluginHelper = `$this$factory`.get<PluginHelper>(null, null),
                        dealsRepository = `$this$factory`.get<DealsRepository>(null, null),
                        authenticationRepository = `$this$factory`.get<AuthenticationRepository>(null, null),
                        pluginType = PluginType.OfferActivation
                    ),
                    PluginType.Offers to OffersPlugin(
                        pluginHelper = `$this$factory`.get<PluginHelper>(null, null),
                        dealsRepository = `$this$factory`.get<DealsRepository>(null, null),
                        authenticationRepository = `$this$factory`.get<AuthenticationRepository>(null, null),
                        pluginType = PluginType.Offers
                    ),
                    PluginType.Scanner to ScannerPlugin(
                        pluginHelper = `$this$factory`.get<PluginHelper>(null, null),
                        kmmRouteBuilder = `$this$factory`.get<KmmRouteBuilder>(null, null),
                        pluginType = PluginType.Scanner
                    ),
                    PluginType.AppBar to AppBarPlugin(
                        pluginHelper = `$this$factory`.get<PluginHelper>(null, null),
                        pluginType = PluginType.AppBar
                    ),
                    PluginType.Location to LocationPlugin(
                        locationHandler = `$this$factory`.get<LocationHandler>(null, null),
                        permissionHandler = `$this$factory`.get<PermissionHandler>(null, null),
                        smartWebViewRemoteConfigDataSource = `$this$factory`.get<SmartWebViewRemoteConfigDataSource>(null, null),
                        pluginType = PluginType.Location
                    ),
                    PluginType.Restaurant to RestaurantPlugin(
                        pluginHelper = `$this$factory`.get<PluginHelper>(null, null),
                        navigationProvider = `$this$factory`.get<KmmRouteBuilder>(null, null),
                        restaurantRepository = `$this$factory`.get<RestaurantRepository>(null, null),
                        pluginType = PluginType.Restaurant
                    )
                )
            )
        }

        27 -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The config combines RemoteConfig, Environment and FeatureToggles from the graph.
            // Those three bindings alone decide the values it works from.
            MopApiConfig(
                remoteConfig = `$this$factory`.get<RemoteConfig>(null, null),
                environment = `$this$factory`.get<Environment>(null, null),
                featureToggles = `$this$factory`.get<FeatureToggles>(null, null)
            )
        }

        28 -> {
            val `$this$single`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // The holder is built with no arguments. The scope local carries the single label, so
            // it is shared by its consumers only if the definition is registered that way.
            MutableC3RestaurantMenuStateHolderImpl()
        }

        else -> {
            val `$this$factory`: Scope = scope
            val it: ParametersHolder = parametersHolder
            // Reached for every id outside 0 to 28, not just one reserved value. It uses the same
            // authenticated HTTP client qualifier as branch 15, plus three named Function0<String>
            // providers for two base URLs and an API key. Each name must match its registration
            // exactly, and each value is read through the function when the data source calls it.
            DealsTimeDataSourceImpl(
                plexureHttpClient = `$this$factory`.get<HttpClient>(named("AuthenticatedPlexureApiClient"), null),
                me1BaseUrlProvider = `$this$factory`.get<Function0<String>>(named("KoinNames.Api.Me1BaseUrl"), null),
                me2BaseUrlProvider = `$this$factory`.get<Function0<String>>(named("KoinNames.Api.Me2BaseUrl"), null),
                userApiKeyProvider = `$this$factory`.get<Function0<String>>(named("KoinNames.Api.UserApiKey"), null),
                featureToggles = `$this$factory`.get<FeatureToggles>(null, null),
                dealsRemoteConfigDataSource = `$this$factory`.get<DealsRemoteConfigDataSource>(null, null)
            )
        }
    }
}
