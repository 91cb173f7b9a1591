/*
 * Supplies the construction logic for a set of dependency-injection definitions, picking one
 * branch by an integer fixed when the dispatcher is created. An instance acts as a Koin definition
 * function: Koin passes in the scope it is resolving in, and the chosen branch pulls its
 * constructor dependencies from that scope with scope.get, some by named qualifier, then returns
 * the new object. A few branches pass lambdas instead of resolved values, which delays those
 * lookups until the consumer calls them. One branch also creates the MOP application and runs
 * module installation on it before returning it. The result is typed Any?, so nothing here checks
 * that an index yields the type a caller expects.
 */
package com

import app.gmal.mop.createApp
import app.gmal.mop.koin.GmalMopModuleInstaller
import app.gmal.mop.koin.MopApiConfig
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.states.MutableWalletStateHolderImpl
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.time.UserTimeFormat
import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.c3.C3NetworkErrorInterceptorImpl
import com.ralnotra.lib.networking.utils.gmaluseragent.GmalUserAgentBuilderImpl
import com.ralnotra.lib.networking.utils.gmaluseragent.getPlatformIdentifier
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.mop.providers.MopPickupLocationProvider
import com.ralnotra.presentation.mop.providers.MopRemoteConfigProviderImpl
import com.ralnotra.presentation.mop.providers.MopRestaurantProviderImpl
import com.ralnotra.presentation.mop.providers.MopStorageProviderImpl
import com.ralnotra.presentation.mopinitialization.MopInitializationViewModel
import com.ralnotra.presentation.more.MoreViewModel
import com.ralnotra.presentation.more.ulits.MoreHelper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.routeguards.AccountTransferRouteGuard
import com.ralnotra.presentation.navigation.routeguards.ForceUpdateRouteGuard
import com.ralnotra.presentation.navigation.routeguards.OptionalUpdateRouteGuard
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionViewModel
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionViewModel
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.ralnotra.presentation.orderwall.OrderWallViewModel
import com.ralnotra.presentation.packagingselection.PackagingSelectionViewModel
import com.ralnotra.presentation.packagingsummary.PackagingSummaryViewModel
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.utils.validation.ValidationImpl
import com.ralnotra.presentation.preregistration.PreRegistrationViewModel
import com.ralnotra.presentation.restaurantfinder.utils.PointOfDistributionDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.SelectedPointOfDistributionDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.SelectedRestaurantDisplayBuilder
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.MutableAccountStateHolderImpl
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.AnalyticsRepositoryImpl
import com.ralnotra.repository.analytics.adapters.Ga4AnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.KochavaAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.MParticleAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.PlexureAnalyticsAdapter
import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.authentication.datasources.DeviceIdDataSource
import com.ralnotra.repository.authentication.datasources.ds.DsApiDataSource
import com.ralnotra.repository.authentication.datasources.ds.DsTokenStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureApiDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureMfaStorageDataSource
import com.ralnotra.repository.authentication.utils.PlexureTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.TokenBundleValidator
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.datasources.DealsOffersDataSourceImpl
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import com.ralnotra.repository.geolocation.GeolocationRepository
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.menu.utils.MenuIconBuilder
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.order.OrderRepository
import com.ralnotra.repository.order.datasources.OrderRemoteConfigDataSource
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.utils.C3PointOfDistributionValidation
import com.ralnotra.repository.restaurant.utils.RestaurantTimeHelperImpl
import com.ralnotra.repository.service.ServiceRepository
import com.telnevel.revolver.RevolverErrorHandler
import io.ktor.client.HttpClient
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Implements Function2<Scope, ParametersHolder, Any?>, the same shape as a Koin definition lambda,
 * so an instance can be registered where such a lambda is expected. caseIndex is the only state
 * and never changes, so one instance always builds the same kind of object. For example, an
 * instance made with 7 always yields a DealsOffersDataSourceImpl.
 */
class KoinDefinitionDispatcher12(
    val caseIndex: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Indices 0 to 28 each pick their own branch. Any other value, whether negative or above 28,
     * falls through to else and builds a PreRegistrationViewModel. Nothing here caches, so every
     * call runs a constructor again. Dependencies come from the passed scope, and Koin's get
     * throws when a type or qualifier has no definition, so a missing registration shows up here
     * as a failed resolution and not as a null.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Any? =
        when (caseIndex) {
            // Built with no arguments and no lookups, so this branch cannot fail on a missing
            // definition.
            0 ->
                KoinFragmentFactory()
            // Like index 0, this is a plain constructor call with nothing resolved from the scope.
            1 ->
                C3NetworkErrorInterceptorImpl()
            // Depends only on the RemoteConfig visible from the passed scope. If that type is not
            // registered there, the lookup throws and no provider is returned.
            2 ->
                MopRemoteConfigProviderImpl(
                    remoteConfig = scope.get<RemoteConfig>(),
                )
            // Takes the same four dependencies, by the same types, as the ForceUpdateRouteGuard at
            // index 24. A change to one guard's constructor does not carry over to the other, so
            // both branches have to be edited separately.
            3 ->
                OptionalUpdateRouteGuard(
                    serviceRepository = scope.get<ServiceRepository>(),
                    marketStateHolder = scope.get<MarketStateHolder>(),
                    routeBuilder = scope.get<KmmRouteBuilder>(),
                    viewStackHelper = scope.get<NavigationViewStackHelper>(),
                )
            // Every invocation creates a separate holder with no dependencies. Any sharing of
            // account state across consumers depends on the container reusing the instance, not on
            // anything in this branch.
            4 ->
                MutableAccountStateHolderImpl()
            // Resolves four adapters plus Crashlytics by type alone, without qualifiers, so each
            // must be registered unqualified. A definition registered only under a qualifier would
            // not be found by these calls.
            5 ->
                AnalyticsRepositoryImpl(
                    ga4Adapter = scope.get<Ga4AnalyticsAdapter>(),
                    kochavaAdapter = scope.get<KochavaAnalyticsAdapter>(),
                    plexureAdapter = scope.get<PlexureAnalyticsAdapter>(),
                    mParticleAnalyticsAdapter = scope.get<MParticleAnalyticsAdapter>(),
                    crashlytics = scope.get<Crashlytics>(),
                )
            // Eleven of the twelve arguments come from the scope. The clock is fixed to
            // Clock.System, the real wall clock, so the time source for this repository cannot be
            // replaced by rebinding anything in Koin.
            6 ->
                AuthenticationRepositoryImpl(
                    deviceIdDataSource = scope.get<DeviceIdDataSource>(),
                    plexureApiDataSource = scope.get<PlexureApiDataSource>(),
                    plexureDeviceStorageDataSource = scope.get<PlexureDeviceStorageDataSource>(),
                    plexureConsumerStorageDataSource =
                        scope.get<PlexureConsumerStorageDataSource>(),
                    plexureTokenResponseDecoder = scope.get<PlexureTokenResponseDecoder>(),
                    tokenBundleValidator = scope.get<TokenBundleValidator>(),
                    plexureMfaStorageDataSource = scope.get<PlexureMfaStorageDataSource>(),
                    crashlytics = scope.get<Crashlytics>(),
                    dsApiDataSource = scope.get<DsApiDataSource>(),
                    networkRemoteConfigDataSource = scope.get<NetworkRemoteConfigDataSource>(),
                    dsTokenStorageDataSource = scope.get<DsTokenStorageDataSource>(),
                    clock = Clock.System,
                )
            // Both dependencies are looked up by named qualifier, with the names written as string
            // literals. Each name must match the registering qualifier exactly, or the lookup
            // fails. The base URL arrives as a Function0<String> rather than a String, so the data
            // source gets the URL by calling it instead of receiving a value fixed at
            // construction.
            7 ->
                DealsOffersDataSourceImpl(
                    httpClient =
                        scope.get<HttpClient>(
                            qualifier = named(name = "AuthenticatedPlexureApiClient"),
                        ),
                    baseUrlProvider =
                        scope.get<Function0<String>>(
                            qualifier = named(name = "KoinNames.Api.DifBaseUrl"),
                        ),
                )
            // Returns a function, not a repository: the value produced by this branch is the
            // lambda itself, of type () -> InitializationRepository.
            8 -> {
                // The declared function type lets get() infer InitializationRepository. The lookup
                // runs each time the lambda is invoked, so building this value never touches the
                // repository definition and cannot fail on it.
                val initializationRepositoryProvider: () -> InitializationRepository = { scope.get() }
                // The last expression of a block in a when branch is that branch's value, so this
                // lambda is what invoke returns.
                initializationRepositoryProvider
            }
            // TimeZone.currentSystemDefault() is evaluated once, when the helper is built, and the
            // helper receives that zone object. The clock is the real system clock and does not
            // come from the scope.
            9 ->
                RestaurantTimeHelperImpl(
                    restaurantRemoteConfig = scope.get<RestaurantRemoteConfigDataSource>(),
                    clock = Clock.System,
                    timeZone = TimeZone.currentSystemDefault(),
                )
            // Creates the application from the shared State and StateStore, each found by its own
            // named qualifier. It then installs modules on the application and only afterwards
            // returns it, so the caller never receives an application that skipped installation.
            // If any lookup for the installer throws, the application already created is dropped
            // and nothing is returned.
            10 -> {
                val application =
                    createApp(
                        state =
                            scope.get<State>(
                                qualifier = named(name = "KoinNames.StateHolder.SharedState"),
                            ),
                        stateStore =
                            scope.get<StateStore>(
                                qualifier =
                                    named(name = "KoinNames.StateHolder.SharedStateStore"),
                            ),
                    )
                // Installs the MOP modules on the new application before handing it out.
                GmalMopModuleInstaller(
                    application = application,
                    userTimeFormat = scope.get<UserTimeFormat>(),
                    dealsRepository = scope.get<DealsRepository>(),
                    accountRepository = scope.get<AccountRepository>(),
                    mopApiConfig = scope.get<MopApiConfig>(),
                    dsApiClient =
                        scope.get<HttpClient>(qualifier = named(name = "AuthenticatedDsApiClient")),
                    remoteConfigRepository = scope.get<RemoteStringRepository>(),
                    marketStateHolder = scope.get<MarketStateHolder>(),
                    fraudCheckRepository = scope.get<FraudCheckRepository>(),
                    phoneNumberFormatter = scope.get<PhoneNumberFormatter>(),
                    environment = scope.get<Environment>(),
                    crashlytics = scope.get<Crashlytics>(),
                    geolocationRepository = scope.get<GeolocationRepository>(),
                    deviceIdRepository = scope.get<DeviceIdRepository>(),
                    mopRestaurantCataloguser = scope.get<MutableRestaurantCatalogStateHolder>(),
                    platformConfiguration = scope.get<PlatformConfiguration>(),
                    mopRemoteConfigProvider = { scope.get() },
                    mopRestaurantProvider = { scope.get() },
                    mopPickupLocationProvider = { scope.get() },
                    mopStorageProvider = { scope.get() },
                    forceUpdateHandlerRouteProvider = { scope.get() },
                    par2HandlerRouteProvider = { scope.get() },
                    lazyModuleInstaller = { scope.get() },
                    deferredModuleInstaller = { scope.get() },
                ).moduleInstall()
                // The installer itself is discarded after moduleInstall(), and only the configured
                // application leaves this branch. Its eight { scope.get() } arguments were not
                // resolved here. Each one resolves the type its parameter expects only when it is
                // called, so those definitions are needed only once a lambda runs.
                application
            }
            // Resolves RestaurantRepository and MarketStateHolder eagerly at construction, unlike
            // the provider lambdas handed to the installer in branch 10.
            11 ->
                MopRestaurantProviderImpl(
                    restaurantRepository = scope.get<RestaurantRepository>(),
                    marketStateHolder = scope.get<MarketStateHolder>(),
                )
            // The error handler is resolved with parametersOf(MopInitializationViewModel::class),
            // so the view model's KClass is passed as a definition parameter to the
            // RevolverErrorHandler definition. Every view model branch below repeats this pattern,
            // each with its own class.
            12 ->
                MopInitializationViewModel(
                    navigation = scope.get<Navigation>(),
                    errorDelegate =
                        scope.get<RevolverErrorHandler> { parametersOf(MopInitializationViewModel::class) },
                    initializationRepository = scope.get<InitializationRepository>(),
                    menuRepository = scope.get<MenuRepository>(),
                )
            // All seven dependencies are resolved eagerly. MenuRepository is also taken by branch
            // 12, so both view models get whatever instance the container serves for that type.
            13 ->
                MoreViewModel(
                    menuRepository = scope.get<MenuRepository>(),
                    navigation = scope.get<Navigation>(),
                    menuIconBuilder = scope.get<MenuIconBuilder>(),
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    onboardingRepository = scope.get<OnboardingRepository>(),
                    moreHelper = scope.get<MoreHelper>(),
                    errorHandler = scope.get<RevolverErrorHandler> { parametersOf(MoreViewModel::class) },
                )
            // accountRepository is passed as a lambda, so AccountRepository is looked up only when
            // the guard calls it, while the other three dependencies are resolved now. The route
            // guards at indices 3 and 24 take no such lambda.
            14 ->
                AccountTransferRouteGuard(
                    accountRepository = { scope.get() },
                    routeBuilder = scope.get<KmmRouteBuilder>(),
                    viewStackHelper = scope.get<NavigationViewStackHelper>(),
                    onboardingRepository = scope.get<OnboardingRepository>(),
                )
            // The error handler parameter is OnboardingViewModel::class. If this branch is copied
            // for another view model, the class reference has to change along with the
            // constructor.
            15 ->
                OnboardingViewModel(
                    onboardingRepository = scope.get<OnboardingRepository>(),
                    accountRepository = scope.get<AccountRepository>(),
                    firebaseAnalytics = scope.get<FirebaseAnalytics>(),
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    navigation = scope.get<Navigation>(),
                    navigationLinkMapper = scope.get<NavigationLinkMapper>(),
                    errorHandler = scope.get<RevolverErrorHandler> { parametersOf(OnboardingViewModel::class) },
                )
            // The error handler is listed first, and Kotlin evaluates arguments in the order they
            // are written at the call site, so it is resolved before the other dependencies. A
            // failure there stops the branch before any repository lookup.
            16 ->
                C3OrderFulfillmentPodSelectionViewModel(
                    errorHandler =
                        scope.get<RevolverErrorHandler> {
                            // The parameters block is a lambda that Koin runs while resolving the
                            // handler, so the KClass is supplied at lookup time and is not stored
                            // anywhere in this dispatcher.
                            parametersOf(C3OrderFulfillmentPodSelectionViewModel::class)
                        },
                    navigation = scope.get<Navigation>(),
                    c3RestaurantRepository = scope.get<C3RestaurantRepository>(),
                    pointOfDistributionDisplayBuilder = scope.get<PointOfDistributionDisplayBuilder>(),
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    c3PointOfDistributionValidation = scope.get<C3PointOfDistributionValidation>(),
                    analyticsRepository = scope.get<AnalyticsRepository>(),
                )
            // Three display builders of different types fill parameters whose names do not line up
            // one to one with their types. pointOfDistributionDisplayBuilder receives
            // SelectedPointOfDistributionDisplayBuilder, and
            // restaurantDisplayBuilderForSelectedDrivethru receives
            // SelectedRestaurantDisplayBuilder. Keep these pairings when editing.
            17 ->
                C3OrderFulfillmentRestaurantSelectionViewModel(
                    errorHandler =
                        scope.get<RevolverErrorHandler> {
                            // Follows the same pattern as branch 16 but with this view model's
                            // class, so the two handlers are requested with different parameters.
                            parametersOf(C3OrderFulfillmentRestaurantSelectionViewModel::class)
                        },
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    navigation = scope.get<Navigation>(),
                    c3RestaurantRepository = scope.get<C3RestaurantRepository>(),
                    restaurantDisplayBuilder = scope.get<RestaurantDisplayBuilder>(),
                    pointOfDistributionDisplayBuilder =
                        scope.get<SelectedPointOfDistributionDisplayBuilder>(),
                    restaurantDisplayBuilderForSelectedDrivethru =
                        scope.get<SelectedRestaurantDisplayBuilder>(),
                    analyticsRepository = scope.get<AnalyticsRepository>(),
                    firebaseAnalytics = scope.get<FirebaseAnalytics>(),
                )
            // MopPickupLocationProvider is resolved directly at construction, whereas branch 10
            // gives the installer a lazy lambda for its pickup location provider.
            18 ->
                OrderPickupLocationInputViewModel(
                    navigation = scope.get<Navigation>(),
                    orderRepository = scope.get<OrderRepository>(),
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    mopPickupLocationProvider = scope.get<MopPickupLocationProvider>(),
                    errorHandler =
                        scope.get<RevolverErrorHandler> {
                            // The class reference must match the view model being built, because
                            // passing another class would request the handler with that other
                            // class as its parameter.
                            parametersOf(OrderPickupLocationInputViewModel::class)
                        },
                )
            // Order and RestaurantCatalog come straight from the scope by type, so the view model
            // receives whatever Order and catalog instances the container serves when this branch
            // runs.
            19 ->
                OrderProductListPageViewModel(
                    errorHandler =
                        scope.get<RevolverErrorHandler> { parametersOf(OrderProductListPageViewModel::class) },
                    navigation = scope.get<Navigation>(),
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    order = scope.get<Order>(),
                    mopRestaurantCatalog = scope.get<RestaurantCatalog>(),
                    orderRepository = scope.get<OrderRepository>(),
                    firebaseAnalytics = scope.get<FirebaseAnalytics>(),
                )
            // ConsentStateHolder is resolved and passed in as contentConsentStateHolder.
            // FeatureToggles and OrderRemoteConfigDataSource are also taken eagerly, at
            // construction.
            20 ->
                OrderWallViewModel(
                    errorHandler = scope.get<RevolverErrorHandler> { parametersOf(OrderWallViewModel::class) },
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    contentConsentStateHolder = scope.get<ConsentStateHolder>(),
                    orderRemoteConfigDataSource = scope.get<OrderRemoteConfigDataSource>(),
                    featureToggles = scope.get<FeatureToggles>(),
                    firebaseAnalytics = scope.get<FirebaseAnalytics>(),
                    navigation = scope.get<Navigation>(),
                    viewStackHelper = scope.get<NavigationViewStackHelper>(),
                )
            // Needs only MopApiConfig, the same type that branch 10 passes to the installer.
            21 ->
                MutableWalletStateHolderImpl(
                    mopApiConfig = scope.get<MopApiConfig>(),
                )
            // Only the deviceInfo property of PlatformConfiguration is passed, and it is read
            // here. getPlatformIdentifier() is also called here, so both are evaluated once per
            // builder, while MarketStateHolder is passed as an object.
            22 ->
                GmalUserAgentBuilderImpl(
                    deviceInfo = scope.get<PlatformConfiguration>().deviceInfo,
                    platformIdentifier = getPlatformIdentifier(),
                    marketStateHolder = scope.get<MarketStateHolder>(),
                )
            // Wraps SharedStorage, which is resolved by type without a qualifier.
            23 ->
                MopStorageProviderImpl(
                    sharedStorage = scope.get<SharedStorage>(),
                )
            // Differs from index 3 only in the class it constructs. Both guards read
            // ServiceRepository, MarketStateHolder, KmmRouteBuilder and NavigationViewStackHelper
            // from the same scope.
            24 ->
                ForceUpdateRouteGuard(
                    serviceRepository = scope.get<ServiceRepository>(),
                    marketStateHolder = scope.get<MarketStateHolder>(),
                    routeBuilder = scope.get<KmmRouteBuilder>(),
                    viewStackHelper = scope.get<NavigationViewStackHelper>(),
                )
            // Takes four dependencies, including FirebaseAnalytics. The summary view model at
            // index 26 takes the same first three but no analytics.
            25 ->
                PackagingSelectionViewModel(
                    errorHandler =
                        scope.get<RevolverErrorHandler> { parametersOf(PackagingSelectionViewModel::class) },
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    navigation = scope.get<Navigation>(),
                    firebaseAnalytics = scope.get<FirebaseAnalytics>(),
                )
            26 ->
                PackagingSummaryViewModel(
                    errorHandler =
                        scope.get<RevolverErrorHandler> { parametersOf(PackagingSummaryViewModel::class) },
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    navigation = scope.get<Navigation>(),
                )
            // Resolves six dependencies with the handler first. NavigationLinkMapper here is the
            // same type that OnboardingViewModel takes.
            27 ->
                PartnerInformationViewModel(
                    errorHandler =
                        scope.get<RevolverErrorHandler> { parametersOf(PartnerInformationViewModel::class) },
                    onboardingRepository = scope.get<OnboardingRepository>(),
                    firebaseAnalytics = scope.get<FirebaseAnalytics>(),
                    navigationLinkMapper = scope.get<NavigationLinkMapper>(),
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    navigation = scope.get<Navigation>(),
                )
            // ValidationImpl takes no arguments. The else branch that follows builds
            // PreRegistrationViewModel. Like the other view models, it resolves its error handler
            // with its own class, and it also takes RegistrationFieldHelper and Crashlytics.
            28 ->
                ValidationImpl()
            else ->
                PreRegistrationViewModel(
                    accountRepository = scope.get<AccountRepository>(),
                    registrationFieldHelper = scope.get<RegistrationFieldHelper>(),
                    remoteStringRepository = scope.get<RemoteStringRepository>(),
                    navigation = scope.get<Navigation>(),
                    firebaseAnalytics = scope.get<FirebaseAnalytics>(),
                    errorHandler =
                        scope.get<RevolverErrorHandler> { parametersOf(PreRegistrationViewModel::class) },
                    crashlytics = scope.get<Crashlytics>(),
                )
        }
}
