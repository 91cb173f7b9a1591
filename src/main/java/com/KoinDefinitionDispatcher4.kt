/*
 * Builds objects for a Koin container. invoke receives the resolving Scope and a ParametersHolder,
 * and the index fixed at construction picks one branch. That branch looks up collaborators with
 * scope.get and returns a newly constructed view model, route guard, data source, API client or
 * ScopedDefinitionFactory. Most branches also fetch a RevolverErrorHandler with a numbered
 * parameter object and pass it as the final constructor argument. The result is typed Any, so
 * whoever registers a dispatcher with a given index must expect the concrete type that branch
 * builds. The immutable index is the only state, so one instance can be invoked again for every
 * resolution.
 */
package com

import app.gmal.mop.mcd.order.Order

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.networking.DeviceIdDataProvider
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.clients.AuthenticatedDsApiClient
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.ds.DsTokenProvider
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.lib.stringutils.time.LocalDateFormatter
import com.ralnotra.lib.validation.password.InternalPasswordValidator
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelper
import com.ralnotra.presentation.advertisement.utils.ActionCardBuilder
import com.ralnotra.presentation.advertisement.utils.ActionCardValidator
import com.ralnotra.presentation.c3authhandler.C3AuthHandler
import com.ralnotra.presentation.c3order.utils.FulfillmentTrackerBuilder
import com.ralnotra.presentation.c3orderwall.C3OrderWallViewModel
import com.ralnotra.presentation.c3orderwall.utils.MenuDisplayBuilder
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialViewModel
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationViewModel
import com.ralnotra.presentation.c3productlistpage.C3ProductListPageViewModel
import com.ralnotra.presentation.c3productlistpage.util.ProductListAnalyticsLogger
import com.ralnotra.presentation.c3productlistpage.util.ProductListDisplayBuilder
import com.ralnotra.presentation.c3profile.C3ProfileViewModel
import com.ralnotra.presentation.c3recentorders.C3RecentOrdersViewModel
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel
import com.ralnotra.presentation.changepassword.utils.PasswordValidatorImpl
import com.ralnotra.presentation.checkout.C3CheckoutViewModel
import com.ralnotra.presentation.confirmandpay.ConfirmAndPayViewModel
import com.ralnotra.presentation.consent.ConsentViewModel
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel
import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel
import com.ralnotra.presentation.deals.utils.DealsListBuilder
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerContentBuilder
import com.ralnotra.presentation.deals.utils.DealsScanCodeFormatter
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsPodRulesBuilderImpl
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryViewModel
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningViewModel
import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionErrorHandlerImpl
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.ralnotra.presentation.error.utils.ErrorCodeMapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.routeguards.LoginRouteGuard
import com.ralnotra.presentation.navigation.routeguards.MarketRouteGuard
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.datasources.c3.C3MfaStorageDataSourceImpl
import com.ralnotra.repository.authentication.datasources.ds.DsApiDataSourceImpl
import com.ralnotra.repository.authentication.datasources.ds.DsTokenStorageDataSourceImpl
import com.ralnotra.repository.c3account.C3AccountRepository
import com.ralnotra.repository.c3consent.C3ConsentRepository
import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.order.C3OrderRepository
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.telnevel.revolver.RevolverErrorHandler

import io.ktor.client.HttpClient

import kotlin.time.Clock

import kotlinx.datetime.TimeZone

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Koin definition bodies for several modules, selected by index.
class KoinDefinitionDispatcher4(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Its shape matches the lambda Koin takes for a definition: a Scope followed by a
     * ParametersHolder. Within a branch, the lookups run in the order the vals are written. If any
     * scope.get finds no definition, Koin throws, so the branch stops before its constructor runs
     * and before the later lookups happen.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The when is used as an expression, and the last expression of each branch is the
        // returned object. Indices 0 through 28 have their own branches. Every other value,
        // negative ones included, falls to else. For example, index 29 or -1 yields a
        // DealsRewardsListViewModel rather than an exception.
        return when (index) {
            0 -> {
                // Index 0 builds the order wall view model from three C3 repositories, menu and
                // fulfillment builders and a currency formatter.
                val orderRepository = scope.get<C3OrderRepository>()
                val authenticationRepository = scope.get<C3AuthenticationRepository>()
                val restaurantRepository = scope.get<C3RestaurantRepository>()
                // Here the error handler gets ErrorHandlerLambda(25) as its parameters, while
                // later branches use KoinModuleParametersSupplier or ModuleProvider. Whatever
                // definition supplies RevolverErrorHandler receives this object, so changing the
                // class or the number changes its input.
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = ErrorHandlerLambda(25))
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val navigation = scope.get<Navigation>()
                val analyticsRepository = scope.get<AnalyticsRepository>()
                val restaurantMenuRepository = scope.get<C3RestaurantMenuRepository>()
                val menuDisplayBuilder = scope.get<MenuDisplayBuilder>()
                val fulfillmentTrackerBuilder = scope.get<FulfillmentTrackerBuilder>()
                val currencyFormatter = scope.get<DefaultCurrencyFormatter>()
                // Arguments are positional. errorHandler is resolved fourth but passed last, so
                // moving the vals above only changes lookup order. Any change to this list must
                // follow the constructor's parameter order.
                C3OrderWallViewModel(
                    orderRepository,
                    authenticationRepository,
                    restaurantRepository,
                    remoteStringRepository,
                    navigation,
                    analyticsRepository,
                    restaurantMenuRepository,
                    menuDisplayBuilder,
                    fulfillmentTrackerBuilder,
                    currencyFormatter,
                    errorHandler
                )
            }
            1 -> {
                // The guard gets its market state and navigation helpers from the scope, plus a
                // factory it constructs here.
                val marketStateHolder = scope.get<MarketStateHolder>()
                // This ScopedDefinitionFactory is built on the spot from this scope and the number
                // 6 rather than resolved. That makes it a new instance each time this branch runs.
                val definitionFactory = ScopedDefinitionFactory(scope, 6)
                val routeBuilder = scope.get<KmmRouteBuilder>()
                val viewStackHelper = scope.get<NavigationViewStackHelper>()
                MarketRouteGuard(marketStateHolder, definitionFactory, routeBuilder, viewStackHelper)
            }
            2 -> {
                // Indices 2 and 27 both wrap the SharedStorage definition. This branch uses it for
                // the C3 MFA storage data source, and index 27 uses it for the DS token storage
                // data source.
                val sharedStorage = scope.get<SharedStorage>()
                C3MfaStorageDataSourceImpl(sharedStorage)
            }
            // The factory itself is the returned value here. Indices 16 and 28 do the same with
            // the numbers 21 and 11.
            3 -> ScopedDefinitionFactory(scope, 18)
            4 -> {
                // API_JSON_HANDLER is a top-level value taken directly, not from the scope.
                // Overriding Koin definitions therefore does not change the JSON handler this
                // client receives.
                val jsonHandler = API_JSON_HANDLER
                val loggingPluginBuilder = scope.get<CrashlyticsLoggingPluginBuilder>()
                val platformConfiguration = scope.get<PlatformConfiguration>()
                val marketStateHolder = scope.get<MarketStateHolder>()
                // Each provider is resolved at construction, so the client holds whatever
                // instances the scope returns at that moment.
                val akamaiSensorDataProvider = scope.get<AkamaiSensorDataProvider>()
                val deviceIdDataProvider = scope.get<DeviceIdDataProvider>()
                val remoteConfigDataSource = scope.get<NetworkRemoteConfigDataSource>()
                val dsTokenProvider = scope.get<DsTokenProvider>()
                val featureToggles = scope.get<FeatureToggles>()
                val responseBodyParser = scope.get<HttpResponseBodyParser>()
                // The argument order differs from the lookup order: dsTokenProvider comes before
                // remoteConfigDataSource, and responseBodyParser before featureToggles. Edits must
                // keep the constructor's parameter order.
                AuthenticatedDsApiClient(
                    jsonHandler,
                    loggingPluginBuilder,
                    platformConfiguration,
                    marketStateHolder,
                    akamaiSensorDataProvider,
                    deviceIdDataProvider,
                    dsTokenProvider,
                    remoteConfigDataSource,
                    responseBodyParser,
                    featureToggles
                )
            }
            5 -> {
                // The KoinModuleParametersSupplier numbers rise by one from branch to branch: 5
                // here, up to 21 in the else branch, with index 7 not taking part. After index 6
                // the number no longer equals the branch index. For example, index 8 passes 7.
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(5))
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val navigation = scope.get<Navigation>()
                C3OrderWallTutorialViewModel(remoteStringRepository, navigation, errorHandler)
            }
            6 -> {
                // This branch uses C3AccountRepository, unlike indices 11, 17 and 21, which
                // resolve AccountRepository.
                val accountRepository = scope.get<C3AccountRepository>()
                val analyticsRepository = scope.get<AnalyticsRepository>()
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val navigation = scope.get<Navigation>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(6))
                C3PersonalInformationViewModel(
                    accountRepository,
                    analyticsRepository,
                    remoteStringRepository,
                    navigation,
                    errorHandler
                )
            }
            7 -> {
                // This branch passes ModuleProvider(5), while index 5 passes
                // KoinModuleParametersSupplier(5). These are objects of different classes even
                // though both carry the number 5.
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = ModuleProvider(5))
                val navigation = scope.get<Navigation>()
                val analyticsRepository = scope.get<AnalyticsRepository>()
                val restaurantMenuRepository = scope.get<C3RestaurantMenuRepository>()
                val productListDisplayBuilder = scope.get<ProductListDisplayBuilder>()
                val restaurantRepository = scope.get<C3RestaurantRepository>()
                val productListAnalyticsLogger = scope.get<ProductListAnalyticsLogger>()
                // restaurantRepository is resolved after productListDisplayBuilder but passed
                // before it. The call follows the constructor's order, not the lookup order.
                C3ProductListPageViewModel(
                    navigation,
                    analyticsRepository,
                    restaurantMenuRepository,
                    restaurantRepository,
                    productListDisplayBuilder,
                    productListAnalyticsLogger,
                    errorHandler
                )
            }
            8 -> {
                val consentRepository = scope.get<C3ConsentRepository>()
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val navigation = scope.get<Navigation>()
                val analyticsRepository = scope.get<AnalyticsRepository>()
                // C3AuthHandler is the only collaborator of this kind in the file. The profile
                // view model pairs it with the consent repository rather than an account
                // repository.
                val authHandler = scope.get<C3AuthHandler>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(7))
                C3ProfileViewModel(
                    consentRepository,
                    remoteStringRepository,
                    navigation,
                    analyticsRepository,
                    authHandler,
                    errorHandler
                )
            }
            9 -> {
                val orderRepository = scope.get<C3OrderRepository>()
                // The order repository is shared with index 0, so recent orders and the order wall
                // read through the same C3OrderRepository definition.
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(8))
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val navigation = scope.get<Navigation>()
                C3RecentOrdersViewModel(orderRepository, remoteStringRepository, navigation, errorHandler)
            }
            10 -> {
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                // Registration uses the C3 authentication repository, while index 11 and the login
                // guard use AuthenticationRepository.
                val authenticationRepository = scope.get<C3AuthenticationRepository>()
                val navigation = scope.get<Navigation>()
                val analyticsRepository = scope.get<AnalyticsRepository>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(9))
                C3RegistrationViewModel(
                    remoteStringRepository,
                    authenticationRepository,
                    navigation,
                    analyticsRepository,
                    errorHandler
                )
            }
            11 -> {
                // The form-entry validator and the password validator are separate inputs to the
                // view model and are passed in different slots.
                val formSubmitEntryValidator = scope.get<FormSubmitEntryValidator>()
                val accountRepository = scope.get<AccountRepository>()
                val authenticationRepository = scope.get<AuthenticationRepository>()
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val internalPasswordValidator = scope.get<InternalPasswordValidator>()
                // A second RemoteStringRepository lookup feeds the password validator, and
                // remoteStringRepository above goes to the view model. Both come from the same
                // definition.
                val validatorStrings = scope.get<RemoteStringRepository>()
                // PasswordValidatorImpl is constructed here instead of resolved, so each
                // ChangePasswordViewModel gets its own instance built from
                // InternalPasswordValidator and those strings.
                val passwordValidator = PasswordValidatorImpl(internalPasswordValidator, validatorStrings)
                val firebaseAnalytics = scope.get<FirebaseAnalytics>()
                val navigation = scope.get<Navigation>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(10))
                // In this argument list, passwordValidator sits between navigation and
                // remoteStringRepository, and formSubmitEntryValidator, though resolved first,
                // goes second to last.
                ChangePasswordViewModel(
                    accountRepository,
                    authenticationRepository,
                    firebaseAnalytics,
                    navigation,
                    passwordValidator,
                    remoteStringRepository,
                    formSubmitEntryValidator,
                    errorHandler
                )
            }
            12 -> {
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(11))
                val navigation = scope.get<Navigation>()
                // Checkout needs only navigation and the error handler. Both are still looked up
                // through the scope each time.
                C3CheckoutViewModel(navigation, errorHandler)
            }
            13 -> {
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val navigation = scope.get<Navigation>()
                val linkMapper = scope.get<NavigationLinkMapper>()
                // Order is taken from the scope like any service. This branch therefore succeeds
                // only where an Order definition is reachable from the resolving scope.
                val order = scope.get<Order>()
                val featureToggles = scope.get<FeatureToggles>()
                val firebaseAnalytics = scope.get<FirebaseAnalytics>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(12))
                ConfirmAndPayViewModel(
                    remoteStringRepository,
                    navigation,
                    linkMapper,
                    order,
                    featureToggles,
                    firebaseAnalytics,
                    errorHandler
                )
            }
            14 -> {
                val authenticationRepository = scope.get<AuthenticationRepository>()
                val routeBuilder = scope.get<KmmRouteBuilder>()
                val viewStackHelper = scope.get<NavigationViewStackHelper>()
                // The login guard takes the same route builder and view-stack helper types as the
                // market guard at index 1, but it reads authentication state instead of market
                // state.
                LoginRouteGuard(authenticationRepository, routeBuilder, viewStackHelper)
            }
            15 -> {
                // Both lookups use string qualifiers, which must match the names the definitions
                // were registered under exactly. A mismatch makes scope.get throw.
                val client = scope.get<HttpClient>(named("UnauthenticatedDsApiClient"))
                // The base URL arrives as a function of type () -> String. The string is produced
                // whenever that lambda is invoked, not fixed when this data source is built.
                val baseUrl = scope.get<() -> String>(named("KoinNames.Api.DsBaseUrl"))
                DsApiDataSourceImpl(client, baseUrl)
            }
            16 -> ScopedDefinitionFactory(scope, 21)
            17 -> {
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val accountRepository = scope.get<AccountRepository>()
                val initializationRepository = scope.get<InitializationRepository>()
                val authenticationHandler = scope.get<AuthenticationHandler>()
                val consentFieldHelper = scope.get<AccountConsentFieldHelper>()
                val navigation = scope.get<Navigation>()
                val firebaseAnalytics = scope.get<FirebaseAnalytics>()
                val linkMapper = scope.get<NavigationLinkMapper>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(13))
                // consentFieldHelper is resolved fifth but passed first. The remaining arguments
                // also follow the constructor's order rather than the lookup order.
                ConsentViewModel(
                    consentFieldHelper,
                    accountRepository,
                    initializationRepository,
                    authenticationHandler,
                    navigation,
                    remoteStringRepository,
                    firebaseAnalytics,
                    linkMapper,
                    errorHandler
                )
            }
            18 -> {
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(14))
                val navigation = scope.get<Navigation>()
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val phoneNumberFormatter = scope.get<PhoneNumberFormatter>()
                // The arguments run in the reverse of the lookup order, with the phone number
                // formatter first and the error handler last.
                CountryOptionsListViewModel(phoneNumberFormatter, remoteStringRepository, navigation, errorHandler)
            }
            19 -> {
                val dealsRepository = scope.get<DealsRepository>()
                val authenticationRepository = scope.get<AuthenticationRepository>()
                val imageUrlBuilder = scope.get<ImageUrlBuilder>()
                val advertisementRepository = scope.get<AdvertisementRepository>()
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val consentStateHolder = scope.get<ConsentStateHolder>()
                val actionCardBuilder = scope.get<ActionCardBuilder>()
                val onboardingRepository = scope.get<OnboardingRepository>()
                val scanCodeFormatter = scope.get<DealsScanCodeFormatter>()
                val timerContentBuilder = scope.get<DealsRedemptionTimerContentBuilder>()
                val actionCardValidator = scope.get<ActionCardValidator>()
                val navigation = scope.get<Navigation>()
                // Clock.System is used directly rather than resolved, so a Koin override cannot
                // change the time source this view model receives.
                val clock = Clock.System
                // deviceInfo is read from PlatformConfiguration once, when this branch runs. The
                // view model keeps that value, not the configuration object.
                val deviceInfo: DeviceInfo = scope.get<PlatformConfiguration>().deviceInfo
                val kochavaAnalytics = scope.get<KochavaAnalytics>()
                val activityRepository = scope.get<ActivityRepository>()
                val firebaseAnalytics = scope.get<FirebaseAnalytics>()
                val dealsListBuilder = scope.get<DealsListBuilder>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(15))
                // This is the largest argument list in the file, with nineteen values passed in
                // the constructor's order. For instance, timerContentBuilder sits between
                // onboardingRepository and remoteStringRepository, and errorHandler stays last.
                DealsViewModel(
                    actionCardBuilder,
                    actionCardValidator,
                    advertisementRepository,
                    authenticationRepository,
                    clock,
                    consentStateHolder,
                    dealsRepository,
                    deviceInfo,
                    firebaseAnalytics,
                    imageUrlBuilder,
                    kochavaAnalytics,
                    navigation,
                    onboardingRepository,
                    timerContentBuilder,
                    remoteStringRepository,
                    scanCodeFormatter,
                    activityRepository,
                    dealsListBuilder,
                    errorHandler
                )
            }
            20 -> {
                val dealsRepository = scope.get<DealsRepository>()
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val scanCodeFormatter = scope.get<DealsScanCodeFormatter>()
                val navigation = scope.get<Navigation>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(16))
                // The arguments match index 24 in order and type: deals repository, navigation,
                // strings, scan-code formatter, error handler. This branch builds a different view
                // model class from them.
                DealsScanLoyaltyCardViewModel(
                    dealsRepository,
                    navigation,
                    remoteStringRepository,
                    scanCodeFormatter,
                    errorHandler
                )
            }
            21 -> {
                val dealsRepository = scope.get<DealsRepository>()
                val accountRepository = scope.get<AccountRepository>()
                // The rules builder is built from the deals and account repositories alone, with
                // no error handler or navigation.
                DealsDetailsPodRulesBuilderImpl(dealsRepository, accountRepository)
            }
            22 -> {
                val dealsRepository = scope.get<DealsRepository>()
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val navigation = scope.get<Navigation>()
                val consentStateHolder = scope.get<ConsentStateHolder>()
                val firebaseAnalytics = scope.get<FirebaseAnalytics>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(17))
                // navigation and firebaseAnalytics are passed before consentStateHolder and
                // remoteStringRepository, which differs from the order they are resolved in.
                DealsMyPointsViewModel(
                    dealsRepository,
                    navigation,
                    firebaseAnalytics,
                    consentStateHolder,
                    remoteStringRepository,
                    errorHandler
                )
            }
            23 -> {
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(18))
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val navigation = scope.get<Navigation>()
                val firebaseAnalytics = scope.get<FirebaseAnalytics>()
                // The glossary view model needs no repository. It has only strings, navigation,
                // analytics and the error handler.
                DealsMyPointsGlossaryViewModel(remoteStringRepository, navigation, firebaseAnalytics, errorHandler)
            }
            24 -> {
                val dealsRepository = scope.get<DealsRepository>()
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val scanCodeFormatter = scope.get<DealsScanCodeFormatter>()
                val navigation = scope.get<Navigation>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(19))
                // Apart from the class built and the supplier number 19, this branch resolves and
                // passes the same collaborators as index 20.
                DealsProblemWithScanningViewModel(
                    dealsRepository,
                    navigation,
                    remoteStringRepository,
                    scanCodeFormatter,
                    errorHandler
                )
            }
            25 -> {
                val authenticationHandler = scope.get<AuthenticationHandler>()
                val crashlytics = scope.get<Crashlytics>()
                val errorCodeMapper = scope.get<ErrorCodeMapper>()
                val firebaseAnalytics = scope.get<FirebaseAnalytics>()
                // The redemption error handler gets Crashlytics, ErrorCodeMapper and analytics
                // together with AuthenticationHandler. It does not resolve a RevolverErrorHandler.
                DealsRedemptionErrorHandlerImpl(authenticationHandler, crashlytics, errorCodeMapper, firebaseAnalytics)
            }
            26 -> {
                val dealsRepository = scope.get<DealsRepository>()
                val scanCodeFormatter = scope.get<DealsScanCodeFormatter>()
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val timerContentBuilder = scope.get<DealsRedemptionTimerContentBuilder>()
                val navigation = scope.get<Navigation>()
                val clock = Clock.System
                // The system default time zone is read once here. The view model keeps the zone in
                // effect at creation, even if the device setting changes later.
                val timeZone = TimeZone.currentSystemDefault()
                val localDateFormatter = scope.get<LocalDateFormatter>()
                val linkMapper = scope.get<NavigationLinkMapper>()
                val firebaseAnalytics = scope.get<FirebaseAnalytics>()
                val errorCodeMapper = scope.get<ErrorCodeMapper>()
                val crashlytics = scope.get<Crashlytics>()
                val featureToggles = scope.get<FeatureToggles>()
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(20))
                // clock and timeZone come first in this argument list, although they are resolved
                // after the deals and navigation collaborators.
                DealsRedemptionDetailsViewModel(
                    clock,
                    timeZone,
                    dealsRepository,
                    navigation,
                    timerContentBuilder,
                    remoteStringRepository,
                    scanCodeFormatter,
                    linkMapper,
                    firebaseAnalytics,
                    errorCodeMapper,
                    crashlytics,
                    localDateFormatter,
                    featureToggles,
                    errorHandler
                )
            }
            27 -> {
                val sharedStorage = scope.get<SharedStorage>()
                // This data source wraps SharedStorage, the same definition index 2 uses for MFA
                // storage.
                DsTokenStorageDataSourceImpl(sharedStorage)
            }
            // The returned ScopedDefinitionFactory carries the number 11.
            // KoinModuleParametersSupplier(11) at index 12 is a separate object.
            28 -> ScopedDefinitionFactory(scope, 11)
            else -> {
                val dealsRepository = scope.get<DealsRepository>()
                val imageUrlBuilder = scope.get<ImageUrlBuilder>()
                val authenticationRepository = scope.get<AuthenticationRepository>()
                val remoteStringRepository = scope.get<RemoteStringRepository>()
                val consentStateHolder = scope.get<ConsentStateHolder>()
                val navigation = scope.get<Navigation>()
                val activityRepository = scope.get<ActivityRepository>()
                // As at index 19, deviceInfo is copied out of PlatformConfiguration when this
                // branch runs.
                val deviceInfo: DeviceInfo = scope.get<PlatformConfiguration>().deviceInfo
                val errorHandler = scope.get<RevolverErrorHandler>(parameters = KoinModuleParametersSupplier(21))
                val firebaseAnalytics = scope.get<FirebaseAnalytics>()
                // Every index not matched above reaches this branch, which builds the rewards list
                // view model with supplier number 21.
                DealsRewardsListViewModel(
                    authenticationRepository,
                    consentStateHolder,
                    dealsRepository,
                    imageUrlBuilder,
                    navigation,
                    firebaseAnalytics,
                    remoteStringRepository,
                    activityRepository,
                    deviceInfo,
                    errorHandler
                )
            }
        }
    }
}
