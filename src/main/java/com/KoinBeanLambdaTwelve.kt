/*
 * Builds one dependency-injection bean per call, and the integer id fixed at construction picks
 * which bean. Koin calls it with the Scope that is resolving the bean. Each branch pulls that
 * bean's collaborators out of the scope with get, keyed by class and sometimes by a named
 * qualifier, and passes them by position into one constructor. Besides id the class holds no
 * state, so any sharing of dependencies between beans comes from the scope's own bindings. Ids 0
 * through 28 each lead to one fixed type, and every other id falls through to the last branch.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.koin.mopRestaurantModule
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolder
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.json.LOCAL_STORAGE_JSON_HANDLER
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.isolate.liveactivity.LiveActivityImpl
import com.ralnotra.isolate.liveactivity.datasources.LiveActivityRemoteConfigDataSource
import com.ralnotra.isolate.liveactivity.datasources.MEMSDataSource
import com.ralnotra.isolate.liveactivity.liveActivityModule
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.CrashlyticsImpl
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.FirebasePerformance
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.analytics.providers.FirebaseCrashlyticsProvider
import com.ralnotra.lib.analytics.providers.SentryCrashlyticsProvider
import com.ralnotra.lib.localnotifications.LocalNotifications
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.KmmRouteBuilderImpl
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.navigation.navigationLibModule
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.gmaluseragent.GmalUserAgentBuilder
import com.ralnotra.lib.networking.utils.networkhelper.NetworkConnectivityChecker
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.sharedstorage.SharedStorageImpl
import com.ralnotra.lib.sharedstorage.koin.sharedStorageModule
import com.ralnotra.lib.sharedstorage.providers.StorageProvider
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.lib.stringutils.time.LocalTimeFormatter
import com.ralnotra.presentation.c3productlistpage.c3ProductListPageModule
import com.ralnotra.presentation.c3productlistpage.util.ProductListAnalyticsLoggerImpl
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerContentBuilder
import com.ralnotra.presentation.dealsdetails.dealsDetailsModule
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsBuilderImpl
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsRulesBuilder
import com.ralnotra.presentation.dealsdetails.utils.McmOfferBuilder
import com.ralnotra.presentation.dealsredemption.dealsRedemptionModule
import com.ralnotra.presentation.dealsredemption.utils.RedemptionTypeSelectionBuilderImpl
import com.ralnotra.presentation.error.errorModule
import com.ralnotra.presentation.error.utils.ErrorTimerContentBuilderImpl
import com.ralnotra.presentation.helpandsupport.utils.TechnicalDetailsBuilder
import com.ralnotra.presentation.initialization.InitializationViewModel
import com.ralnotra.presentation.initialization.koin.initializationModuleInjection
import com.ralnotra.presentation.initialization.utils.InitializationLaunchDetector
import com.ralnotra.presentation.mop.MopViewModel
import com.ralnotra.presentation.mop.datasource.MopRemoteConfigDataSource
import com.ralnotra.presentation.mop.mopModule
import com.ralnotra.presentation.mop.providers.MopNavigationProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.koin.navigationModule
import com.ralnotra.presentation.navigation.routeguards.SmartWebViewRouteGuard
import com.ralnotra.presentation.navigation.utils.NavigationPerformanceTracker
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.paymentsinvoicemethod.paymentsInvoiceMethodModule
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFormSubmitValidatorImpl
import com.ralnotra.presentation.paymentsinvoicemethod.utils.validation.Validation
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import com.ralnotra.presentation.reportanissue.reportAnIssueModule
import com.ralnotra.presentation.reportanissue.utils.MailtoTextBuilder
import com.ralnotra.presentation.reportanissue.utils.ReportIssueUUIDGenerator
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel
import com.ralnotra.presentation.restaurantfinder.restaurantFinderModule
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantFinderBoundsHelper
import com.ralnotra.presentation.scanner.datasources.ScannerRemoteConfigDataSourceImpl
import com.ralnotra.presentation.scanner.scannerViewModelModule
import com.ralnotra.presentation.smartwebview.PluginHelperImpl
import com.ralnotra.presentation.smartwebview.smartWebViewModule
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.AccountRepositoryImpl
import com.ralnotra.repository.account.MutableAccountStateHolder
import com.ralnotra.repository.account.MutableConsentStateHolder
import com.ralnotra.repository.account.accountRepositoryModule
import com.ralnotra.repository.account.datasources.AccountPlexureDataSource
import com.ralnotra.repository.account.datasources.AccountRemoteConfigDataSource
import com.ralnotra.repository.account.datasources.AccountSharedStorageDataSource
import com.ralnotra.repository.account.utils.AccountResetPasswordLockDurationHelper
import com.ralnotra.repository.account.utils.PlatformPushTokenHandler
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.activity.activityRepositoryModule
import com.ralnotra.repository.activity.utils.ActivityTimeHelperImpl
import com.ralnotra.repository.advertisement.advertisementRepositoryModule
import com.ralnotra.repository.advertisement.datasources.AdvertisementSharedStorageDataSourceImpl
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.analyticsRepositoryModule
import com.ralnotra.repository.analytics.datasources.PlexureActivitySharedStorageDataSourceImpl
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.authentication.repositoryModule
import com.ralnotra.repository.authentication.utils.c3.C3CodeVerifierBuilder
import com.ralnotra.repository.authentication.utils.c3.C3SessionStateHolderImpl
import com.ralnotra.repository.bag.bagRepositoryModule
import com.ralnotra.repository.bag.datasource.localstorage.BagLocalStorageImpl
import com.ralnotra.repository.c3account.C3AccountRepositoryImpl
import com.ralnotra.repository.c3account.datasources.C3AccountDataSource
import com.ralnotra.repository.c3account.datasources.C3AccountLocalStorageDataSource
import com.ralnotra.repository.c3deals.C3DealsRepositoryImpl
import com.ralnotra.repository.c3deals.datasources.C3DealsRemoteConfigDataSource
import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSource
import com.ralnotra.repository.c3restaurantmenu.builder.MenuSectionContentBuilderImpl
import com.ralnotra.repository.c3restaurantmenu.injectionModule
import com.ralnotra.repository.config.ConfigRepositoryImpl
import com.ralnotra.repository.config.configRepositoryModule
import com.ralnotra.repository.config.datasources.ConfigApiDataSource
import com.ralnotra.repository.config.datasources.ConfigSharedStorageDataSource
import com.ralnotra.repository.config.utils.ConfigDateBuilder
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.dealsRepositoryModule
import com.ralnotra.repository.deals.datasources.CampaignRemoteConfigDataSourceImpl
import com.ralnotra.repository.geolocation.datasource.GeolocationDataSourceImpl
import com.ralnotra.repository.geolocation.datasource.GeolocationRemoteConfigDatasource
import com.ralnotra.repository.geolocation.geolocationRepositoryModule
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.initialization.datasources.AkamaiDataSourceImpl
import com.ralnotra.repository.initialization.initializationModule
import com.ralnotra.repository.meds.DeferredDeepLinkHandler
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import com.ralnotra.repository.service.ServiceRepository
import com.ralnotra.repository.smartwebview.SmartWebViewRepository
import com.telnevel.revolver.RevolverErrorHandler
import io.ktor.client.HttpClient
import kotlin.time.Clock
import kotlinx.coroutines.GlobalScope
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin bean definitions shared by several modules; [id] selects the bean to build.
 */
class KoinBeanLambdaTwelve(
    val id: Int
) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Resolves each needed dependency from the Scope argument, in the order the statements are
   * written, and returns the finished object typed only as Any. The compiler therefore cannot
   * check a branch's result against the type its caller expects. Scope.get throws when no
   * definition matches the requested class and qualifier, so a missing binding surfaces here,
   * while the bean is being built, and aborts that one resolution.
   */
  public override operator fun invoke(p1: Scope, p2: ParametersHolder): Any {
    val it: Module
    // The else branch makes this when total, so an id of 29 or above, or any negative id, silently
    // builds the last branch's data source instead of failing.
    when (id) {
      0 -> {
        it = reportAnIssueModule
        // The error handler is resolved first, with ErrorHandlerLambda(29) in the
        // parameters-definition position of get, which Koin calls to produce the ParametersHolder
        // for that lookup. The handler is still passed as the last constructor argument.
        val handlerHandler: RevolverErrorHandler = p1.get<RevolverErrorHandler>(RevolverErrorHandler::class,
            null, ErrorHandlerLambda(29))
        val repositoryRemoteString: RemoteStringRepository = p1.get<RemoteStringRepository>(RemoteStringRepository::class, null, null)
        val navigationNavigation: Navigation = p1.get<Navigation>(Navigation::class, null, null)
        val dealsRepositoryDealsRepository: DealsRepository = p1.get<DealsRepository>(DealsRepository::class, null, null)
        val repositoryService: ServiceRepository = p1.get<ServiceRepository>(ServiceRepository::class, null, null)
        val technicalDetailsBuilderTechnicalDetailsBuilder: TechnicalDetailsBuilder = p1.get<TechnicalDetailsBuilder>(TechnicalDetailsBuilder::class,
            null, null)
        val firebaseAnalyticsFirebaseAnalytics: FirebaseAnalytics = p1.get<FirebaseAnalytics>(FirebaseAnalytics::class,
            null, null)
        val mailtoTextBuilderMailtoTextBuilder: MailtoTextBuilder = p1.get<MailtoTextBuilder>(MailtoTextBuilder::class,
            null, null)
        // The clock and time zone come straight from kotlinx rather than from the scope, so they
        // cannot be replaced through Koin. The zone is read each time this branch runs, so an
        // instance built after a zone change gets the new zone.
        val systemSystem: Clock.System = Clock.System
        val TimeZoneTimeZone: TimeZone = TimeZone.currentSystemDefault()
        val idUUIDGeneratorReportIssueUUIDGenerator: ReportIssueUUIDGenerator = p1.get<ReportIssueUUIDGenerator>(ReportIssueUUIDGenerator::class,
            null, null)
        // The constructor takes its arguments in its own parameter order, not the fetch order
        // above. Insert a new dependency where the view model's signature expects it, rather than
        // after the last get.
        return ReportAnIssueViewModel(repositoryRemoteString, navigationNavigation, dealsRepositoryDealsRepository,
            repositoryService, technicalDetailsBuilderTechnicalDetailsBuilder, firebaseAnalyticsFirebaseAnalytics,
            mailtoTextBuilderMailtoTextBuilder, systemSystem, TimeZoneTimeZone, idUUIDGeneratorReportIssueUUIDGenerator,
            handlerHandler)
      }

      // Builds the restaurant finder view model from nine scope lookups. Every one of them uses
      // the default, unnamed qualifier except the error handler's parameters definition.
      1 -> {
        it = restaurantFinderModule
        val repositoryRestaurant: RestaurantRepository = p1.get<RestaurantRepository>(RestaurantRepository::class, null, null)
        val repositoryRemoteString: RemoteStringRepository = p1.get<RemoteStringRepository>(RemoteStringRepository::class, null, null)
        val builderRestaurantContentBuilder: RestaurantContentBuilder = p1.get<RestaurantContentBuilder>(RestaurantContentBuilder::class,
            null, null)
        val firebaseAnalyticsFirebaseAnalytics: FirebaseAnalytics = p1.get<FirebaseAnalytics>(FirebaseAnalytics::class,
            null, null)
        val navigationNavigation: Navigation = p1.get<Navigation>(Navigation::class, null, null)
        val providerMopNavigationProvider: MopNavigationProvider = p1.get<MopNavigationProvider>(MopNavigationProvider::class,
            null, null)
        val utilsRestaurantDirectionsBuilder: RestaurantDirectionsBuilder = p1.get<RestaurantDirectionsBuilder>(RestaurantDirectionsBuilder::class,
            null, null)
        val utilsNavigationViewStackHelper: NavigationViewStackHelper = p1.get<NavigationViewStackHelper>(NavigationViewStackHelper::class,
            null, null)
        val utilsRestaurantFinderBoundsHelper: RestaurantFinderBoundsHelper = p1.get<RestaurantFinderBoundsHelper>(RestaurantFinderBoundsHelper::class,
            null, null)
        // ModuleProvider(0) sits in the parameters-definition slot, so whatever ParametersHolder
        // it yields is handed to the error handler's definition, not to the view model.
        val handlerHandler: RevolverErrorHandler = p1.get<RevolverErrorHandler>(RevolverErrorHandler::class,
            null, ModuleProvider(0))
        // This order also differs from the fetch order. The content builder goes first, and the
        // restaurant repository and error handler come near the end, so match positions against
        // the constructor when editing.
        return RestaurantFinderViewModel(builderRestaurantContentBuilder, firebaseAnalyticsFirebaseAnalytics,
            providerMopNavigationProvider, navigationNavigation, utilsNavigationViewStackHelper, repositoryRemoteString,
            repositoryRestaurant, utilsRestaurantDirectionsBuilder, utilsRestaurantFinderBoundsHelper, handlerHandler)
      }

      2 -> {
        it = sharedStorageModule
        // The storage provider comes from the scope, but the JSON handler is a top-level value, so
        // it cannot be swapped through Koin for a single storage instance.
        return SharedStorageImpl(p1.get<StorageProvider>(StorageProvider::class, null, null), LOCAL_STORAGE_JSON_HANDLER)
      }

      3 -> {
        it = mopRestaurantModule
        // Looks up the mutable holder's class and returns it typed as the read-only
        // RestaurantCatalogStateHolder. Callers of this branch therefore get the exact object the
        // scope yields for the mutable binding, not a separate read-only holder.
        return p1.get<RestaurantCatalogStateHolder>(MutableRestaurantCatalogStateHolder::class, null, null)
      }

      4 -> {
        it = c3ProductListPageModule
        // Needs the analytics repository and the currency formatter. If either has no binding, get
        // throws and no logger is created.
        return ProductListAnalyticsLoggerImpl(p1.get<AnalyticsRepository>(AnalyticsRepository::class,
            null, null), p1.get<DefaultCurrencyFormatter>(DefaultCurrencyFormatter::class, null, null))
      }

      5 -> {
        it = dealsDetailsModule
        // Twelve positional arguments. The time zone and Clock.System are fixed here rather than
        // injected. Of PlatformConfiguration only its deviceInfo property is passed, read at the
        // moment this branch runs.
        return DealsDetailsBuilderImpl(p1.get<DealsRepository>(DealsRepository::class, null, null),
            p1.get<DealsDetailsRulesBuilder>(DealsDetailsRulesBuilder::class, null, null),
            p1.get<ImageUrlBuilder>(ImageUrlBuilder::class, null, null),
            p1.get<RemoteStringRepository>(RemoteStringRepository::class, null, null),
            p1.get<LocalDateFormatterWithRC>(LocalDateFormatterWithRC::class, null, null),
            p1.get<AuthenticationRepository>(AuthenticationRepository::class, null, null),
            p1.get<DealsRedemptionTimerContentBuilder>(DealsRedemptionTimerContentBuilder::class, null,
            null), p1.get<McmOfferBuilder>(McmOfferBuilder::class, null, null),
            p1.get<FeatureToggles>(FeatureToggles::class, null, null),
            TimeZone.currentSystemDefault(), kotlin.time.Clock.System, p1.get<PlatformConfiguration>(PlatformConfiguration::class,
            null, null).deviceInfo)
      }

      6 -> {
        it = dealsRedemptionModule
        val repositoryDeals: DealsRepository = p1.get<DealsRepository>(DealsRepository::class, null, null)
        val repositoryRemoteString: RemoteStringRepository = p1.get<RemoteStringRepository>(RemoteStringRepository::class, null, null)
        val repositoryAccount: AccountRepository = p1.get<AccountRepository>(AccountRepository::class, null, null)
        val featureToggles: FeatureToggles = p1.get<FeatureToggles>(FeatureToggles::class, null, null)
        // The constructor takes the account repository before the remote strings, unlike the fetch
        // order. It also receives a ScopedDefinitionFactory built from this same Scope and the
        // number 22 instead of a resolved object.
        return RedemptionTypeSelectionBuilderImpl(repositoryDeals, repositoryAccount, repositoryRemoteString,
            ScopedDefinitionFactory(p1, 22), featureToggles)
      }

      7 -> {
        it = errorModule
        // The remote strings come from the scope, while Clock.System is fixed here, so this
        // builder's clock cannot be replaced through Koin.
        return ErrorTimerContentBuilderImpl(p1.get<RemoteStringRepository>(RemoteStringRepository::class,
            null, null), kotlin.time.Clock.System)
      }

      8 -> {
        it = liveActivityModule
        // Two scope lookups, the live-activity remote config source first and the MEMSDataSource
        // second, match the constructor's parameter order.
        return LiveActivityImpl(p1.get<LiveActivityRemoteConfigDataSource>(LiveActivityRemoteConfigDataSource::class,
            null, null), p1.get<MEMSDataSource>(MEMSDataSource::class, null, null))
      }

      // Builds the initialization view model. At sixteen arguments it has the most dependencies of
      // any branch in this class, and every lookup uses the default qualifier.
      9 -> {
        it = initializationModuleInjection
        val networkConnectivityChecker: NetworkConnectivityChecker = p1.get<NetworkConnectivityChecker>(NetworkConnectivityChecker::class,
            null, null)
        val repositoryInitialization: InitializationRepository = p1.get<InitializationRepository>(InitializationRepository::class,
            null, null)
        val repositoryService: ServiceRepository = p1.get<ServiceRepository>(ServiceRepository::class, null, null)
        val launchDetector: InitializationLaunchDetector = p1.get<InitializationLaunchDetector>(InitializationLaunchDetector::class,
            null, null)
        val marketStateHolder: MarketStateHolder = p1.get<MarketStateHolder>(MarketStateHolder::class, null, null)
        val repositoryMenu: MenuRepository = p1.get<MenuRepository>(MenuRepository::class, null, null)
        val navigationNavigation: Navigation = p1.get<Navigation>(Navigation::class, null, null)
        val repositoryActivity: ActivityRepository = p1.get<ActivityRepository>(ActivityRepository::class, null, null)
        val performanceTracker: NavigationPerformanceTracker = p1.get<NavigationPerformanceTracker>(NavigationPerformanceTracker::class,
            null, null)
        val repositoryRemoteString: RemoteStringRepository = p1.get<RemoteStringRepository>(RemoteStringRepository::class, null, null)
        val repositoryDeviceId: DeviceIdRepository = p1.get<DeviceIdRepository>(DeviceIdRepository::class, null, null)
        val deferredDeepLinkHandler: DeferredDeepLinkHandler = p1.get<DeferredDeepLinkHandler>(DeferredDeepLinkHandler::class,
            null, null)
        val featureToggles: FeatureToggles = p1.get<FeatureToggles>(FeatureToggles::class, null, null)
        // ModuleProvider(6) is the parameters definition for the error handler lookup, just as
        // ModuleProvider(0) is in the restaurant finder branch.
        val handlerHandler: RevolverErrorHandler = p1.get<RevolverErrorHandler>(RevolverErrorHandler::class,
            null, ModuleProvider(6))
        // The activity repository is passed before navigation, though they are fetched the other
        // way round. The clock and time zone come last but one, taken directly rather than from
        // the scope.
        return InitializationViewModel(networkConnectivityChecker, repositoryInitialization, repositoryService,
            launchDetector, marketStateHolder, repositoryMenu, repositoryActivity, navigationNavigation,
            performanceTracker, repositoryRemoteString, repositoryDeviceId, deferredDeepLinkHandler, featureToggles,
            kotlin.time.Clock.System, TimeZone.currentSystemDefault(), handlerHandler)
      }

      10 -> {
        it = mopModule
        val navigationNavigation: Navigation = p1.get<Navigation>(Navigation::class, null, null)
        val linkMapper: NavigationLinkMapper = p1.get<NavigationLinkMapper>(NavigationLinkMapper::class, null, null)
        val repositoryDeals: DealsRepository = p1.get<DealsRepository>(DealsRepository::class, null, null)
        val remoteConfigDataSource: MopRemoteConfigDataSource = p1.get<MopRemoteConfigDataSource>(MopRemoteConfigDataSource::class,
            null, null)
        val repositoryRemoteString: RemoteStringRepository = p1.get<RemoteStringRepository>(RemoteStringRepository::class, null, null)
        val imageUrlBuilder: ImageUrlBuilder = p1.get<ImageUrlBuilder>(ImageUrlBuilder::class, null, null)
        val repositoryMenu: MenuRepository = p1.get<MenuRepository>(MenuRepository::class, null, null)
        val localNotifications: LocalNotifications = p1.get<LocalNotifications>(LocalNotifications::class, null, null)
        // Here the error handler's parameters definition is a KoinDependencyResolver(3) instead of
        // a ModuleProvider.
        val handlerHandler: RevolverErrorHandler = p1.get<RevolverErrorHandler>(RevolverErrorHandler::class,
            null, KoinDependencyResolver(3))
        // Deals come first here although navigation is fetched first. Local notifications sit
        // before the image URL builder, the reverse of the fetch order.
        return MopViewModel(repositoryDeals, linkMapper, remoteConfigDataSource, repositoryRemoteString,
            repositoryMenu, navigationNavigation, localNotifications, imageUrlBuilder, handlerHandler)
      }

      11 -> {
        it = navigationModule
        // Four scope lookups passed in fetch order. The route builder it requests is the interface
        // type, whose implementation branch 25 builds from a RouteParametersSerializer.
        return SmartWebViewRouteGuard(p1.get<SmartWebViewRepository>(SmartWebViewRepository::class,
            null, null), p1.get<RouteParametersSerializer>(RouteParametersSerializer::class, null,
            null), p1.get<KmmRouteBuilder>(KmmRouteBuilder::class, null, null),
            p1.get<NavigationViewStackHelper>(NavigationViewStackHelper::class, null, null))
      }

      12 -> {
        it = paymentsInvoiceMethodModule
        // One dependency, the Validation binding, resolved with no qualifier or parameters.
        return InvoiceFormSubmitValidatorImpl(p1.get<Validation>(Validation::class, null, null))
      }

      13 -> {
        it = scannerViewModelModule
        // Wraps the shared RemoteConfig binding. Branch 27 wraps the same binding for the deals
        // campaign source.
        return ScannerRemoteConfigDataSourceImpl(p1.get<RemoteConfig>(RemoteConfig::class,
            null, null))
      }

      14 -> {
        it = com.ralnotra.lib.analytics.module
        // The Firebase provider is passed first and the Sentry provider second, matching the
        // constructor's positions. Both must be bound or get throws.
        return CrashlyticsImpl(p1.get<FirebaseCrashlyticsProvider>(FirebaseCrashlyticsProvider::class,
            null, null), p1.get<SentryCrashlyticsProvider>(SentryCrashlyticsProvider::class,
            null, null))
      }

      15 -> {
        it = smartWebViewModule
        // No dependencies, so this branch never touches the Scope argument and cannot fail on a
        // missing binding.
        return PluginHelperImpl()
      }

      16 -> {
        it = accountRepositoryModule
        // The account repository is given the mutable account and consent state holders, not
        // read-only views, so it can write both states.
        val accountStateHolder: MutableAccountStateHolder = p1.get<MutableAccountStateHolder>(MutableAccountStateHolder::class,
            null, null)
        val consentStateHolder: MutableConsentStateHolder = p1.get<MutableConsentStateHolder>(MutableConsentStateHolder::class,
            null, null)
        val marketStateHolder: MarketStateHolder = p1.get<MarketStateHolder>(MarketStateHolder::class, null, null)
        val lockDurationHelper: AccountResetPasswordLockDurationHelper = p1.get<AccountResetPasswordLockDurationHelper>(AccountResetPasswordLockDurationHelper::class,
            null, null)
        val firebaseAnalytics: FirebaseAnalytics = p1.get<FirebaseAnalytics>(FirebaseAnalytics::class, null, null)
        val firebasePerformance: FirebasePerformance = p1.get<FirebasePerformance>(FirebasePerformance::class, null, null)
        val plexureDataSource: AccountPlexureDataSource = p1.get<AccountPlexureDataSource>(AccountPlexureDataSource::class,
            null, null)
        val remoteConfigDataSource: AccountRemoteConfigDataSource = p1.get<AccountRemoteConfigDataSource>(AccountRemoteConfigDataSource::class,
            null, null)
        val sharedStorageDataSource: AccountSharedStorageDataSource = p1.get<AccountSharedStorageDataSource>(AccountSharedStorageDataSource::class,
            null, null)
        val kochavaAnalytics: KochavaAnalytics = p1.get<KochavaAnalytics>(KochavaAnalytics::class, null, null)
        val linkMapper: NavigationLinkMapper = p1.get<NavigationLinkMapper>(NavigationLinkMapper::class, null, null)
        val crashlytics: Crashlytics = p1.get<Crashlytics>(Crashlytics::class, null, null)
        val pushTokenHandler: PlatformPushTokenHandler = p1.get<PlatformPushTokenHandler>(PlatformPushTokenHandler::class,
            null, null)
        val userAgentBuilder: GmalUserAgentBuilder = p1.get<GmalUserAgentBuilder>(GmalUserAgentBuilder::class, null, null)
        // Fourteen positional arguments in the repository's own order. The market state holder
        // goes first and the account and consent holders third and fourth, unlike the fetch order
        // above.
        return AccountRepositoryImpl(marketStateHolder, plexureDataSource, accountStateHolder, consentStateHolder,
            remoteConfigDataSource, firebaseAnalytics, firebasePerformance, sharedStorageDataSource, linkMapper,
            lockDurationHelper, kochavaAnalytics, crashlytics, pushTokenHandler, userAgentBuilder)
      }

      17 -> {
        it = activityRepositoryModule
        // Needs nothing from the scope. The time zone is read when this branch runs, and the clock
        // is the system clock.
        return ActivityTimeHelperImpl(TimeZone.currentSystemDefault(),
            kotlin.time.Clock.System)
      }

      18 -> {
        it = advertisementRepositoryModule
        // Shared storage first and the market state holder second. This branch, branch 19 and
        // branch 21 all resolve the same SharedStorage binding.
        return AdvertisementSharedStorageDataSourceImpl(p1.get<SharedStorage>(SharedStorage::class,
            null, null), p1.get<MarketStateHolder>(MarketStateHolder::class, null,
            null))
      }

      19 -> {
        it = analyticsRepositoryModule
        // Only the SharedStorage binding is needed, resolved with the default qualifier.
        return PlexureActivitySharedStorageDataSourceImpl(p1.get<SharedStorage>(SharedStorage::class,
            null, null))
      }

      20 -> {
        it = repositoryModule
        // The session state holder receives the code-verifier builder, its only dependency.
        return C3SessionStateHolderImpl(p1.get<C3CodeVerifierBuilder>(C3CodeVerifierBuilder::class,
            null, null))
      }

      21 -> {
        it = bagRepositoryModule
        // The bag's local storage is built on the SharedStorage binding, the same one the
        // advertisement and analytics data sources request.
        return BagLocalStorageImpl(p1.get<SharedStorage>(SharedStorage::class, null,
            null))
      }

      22 -> {
        it = com.ralnotra.repository.c3account.module
        // The remote account data source is passed first and the local-storage one second, both
        // resolved unqualified.
        return C3AccountRepositoryImpl(p1.get<C3AccountDataSource>(C3AccountDataSource::class,
            null, null), p1.get<C3AccountLocalStorageDataSource>(C3AccountLocalStorageDataSource::class,
            null, null))
      }

      23 -> {
        it = com.ralnotra.repository.c3deals.module
        // The loyalty data source comes first and the deals remote config source second, matching
        // the constructor's positions.
        return C3DealsRepositoryImpl(p1.get<C3LoyaltyDataSource>(C3LoyaltyDataSource::class,
            null, null), p1.get<C3DealsRemoteConfigDataSource>(C3DealsRemoteConfigDataSource::class,
            null, null))
      }

      24 -> {
        it = injectionModule
        // The remote strings and the local time formatter come from the scope, while Clock.System
        // is fixed here and passed last.
        return MenuSectionContentBuilderImpl(p1.get<RemoteStringRepository>(RemoteStringRepository::class,
            null, null), p1.get<LocalTimeFormatter>(LocalTimeFormatter::class, null,
            null), kotlin.time.Clock.System)
      }

      25 -> {
        it = navigationLibModule
        // Wraps the same RouteParametersSerializer binding that the navigation branch requests
        // directly.
        return KmmRouteBuilderImpl(p1.get<RouteParametersSerializer>(RouteParametersSerializer::class,
            null, null))
      }

      26 -> {
        it = configRepositoryModule
        // The repository receives GlobalScope as its coroutine scope. Coroutines it starts there
        // are not tied to any Koin scope and run for as long as the process does.
        return ConfigRepositoryImpl(p1.get<ConfigApiDataSource>(ConfigApiDataSource::class,
            null, null), p1.get<ConfigSharedStorageDataSource>(ConfigSharedStorageDataSource::class,
            null, null), p1.get<ConfigDateBuilder>(ConfigDateBuilder::class, null,
            null), GlobalScope)
      }

      27 -> {
        it = dealsRepositoryModule
        // Wraps RemoteConfig, the same binding the scanner data source resolves.
        return CampaignRemoteConfigDataSourceImpl(p1.get<RemoteConfig>(RemoteConfig::class,
            null, null))
      }

      28 -> {
        it = geolocationRepositoryModule
        // Two HttpClient instances are resolved by class plus a named qualifier. The first
        // positional argument gets the client named geolocationApiClient and the second the one
        // named gisGeolocationApiClient. Swapping the two qualifiers still compiles but sends each
        // request through the other client.
        return GeolocationDataSourceImpl(p1.get<GeolocationRemoteConfigDatasource>(GeolocationRemoteConfigDatasource::class,
            null, null), p1.get<HttpClient>(HttpClient::class,
            named("geolocationApiClient"), null), p1.get<HttpClient>(HttpClient::class,
            named("gisGeolocationApiClient"), null))
      }

      else -> {
        it = initializationModule
        // The base URL supplier is resolved as a Function0 keyed by a named qualifier. The class
        // alone cannot tell apart several Function0 bindings, so the name is what selects this
        // one.
        return AkamaiDataSourceImpl(p1.get<AkamaiSensorDataProvider>(AkamaiSensorDataProvider::class,
            null, null), p1.get<Function0<String>>(Function0::class,
            named("KoinNames.Api.DifBaseUrl"), null))
      }
    }
  }
}
