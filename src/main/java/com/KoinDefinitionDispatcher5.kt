/*
 * Builds one of many app objects, choosing the recipe by the integer fixed at construction. Its
 * shape matches Koin's definition lambda, a Scope plus a ParametersHolder returning the instance,
 * so Koin can call invoke whenever that definition is resolved. The chosen branch pulls each
 * dependency from the scope with scope.get and hands them to a constructor. Most branches build
 * screen view models that request the same navigation, remote string and analytics types. Each of
 * those asks for the error handler with its own helper object as the parameter definition. The
 * rest build data sources, validators and state holders, and two return a factory bound to the
 * scope.
 */
package com

import app.gmal.mop.koin.MopApiConfig
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.restaurantcatalog.defaultState
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolderImpl
import app.gmal.mop.state.StateStoreBuilder
import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AccountMerchantIdUpdater
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.stringutils.datasources.DateFormatterRemoteConfigDataSource
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.lib.stringutils.time.LocalDateFormatter
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRCImpl
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelper
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.advertisement.utils.ActionCardBuilder
import com.ralnotra.presentation.advertisement.utils.ActionCardValidator
import com.ralnotra.presentation.advertisement.utils.AdvertisementAnalyticsHelper
import com.ralnotra.presentation.deals.utils.DealsListBuilder
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListViewModel
import com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsViewModel
import com.ralnotra.presentation.dealstutorial.DealsTutorialViewModel
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingViewModel
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel
import com.ralnotra.presentation.error.utils.ErrorCodeMapperImpl
import com.ralnotra.presentation.globalcampaign.GlobalCampaignErrorHandlerImpl
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.presentation.helpandsupport.utils.TechnicalDetailsBuilder
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.homesplash.HomeSplashViewModel
import com.ralnotra.presentation.initialization.utils.MarketObservableImpl
import com.ralnotra.presentation.login.LoginViewModel
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel
import com.ralnotra.presentation.loyaltyfollowup.datasources.LoyaltyFollowUpRemoteConfigDataSource
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoViewModel
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedViewModel
import com.ralnotra.presentation.mfa.MfaViewModel
import com.ralnotra.presentation.mop.providers.MopPickupLocationProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import com.ralnotra.presentation.scanner.ScannerViewModel
import com.ralnotra.presentation.scanner.datasources.ScannerRemoteConfigDataSource
import com.ralnotra.presentation.scanner.utils.LuhnCodeValidator
import com.ralnotra.presentation.smartwebview.JsBridgeJavascriptBuilder
import com.ralnotra.presentation.smartwebview.PluginHandler
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewUrlValidator
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.MutableConsentStateHolder
import com.ralnotra.repository.account.utils.FieldEditedEntryValidator
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.ralnotra.repository.account.utils.MfaCodeValidator
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.activity.datasources.ActivitySharedStorageDataSourceImpl
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.advertisement.datasources.AdvertisementRemoteConfigDataSourceImpl
import com.ralnotra.repository.analytics.datasources.PlexureActivityNetworkDataSourceImpl
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.datasources.plexure.PlexureApiDataSourceImpl
import com.ralnotra.repository.authentication.utils.DsTokenProviderImpl
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.meds.utils.MEDSLinkResolver
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.order.OrderRepository
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import com.ralnotra.repository.service.ServiceRepository
import com.ralnotra.repository.smartwebview.SmartWebViewRepository
import com.telnevel.revolver.RevolverErrorHandler
import io.ktor.client.HttpClient
import kotlin.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definitions of several modules, the one to run chosen by index.
 */
class KoinDefinitionDispatcher5(
    val _arity: Int,
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * The when has thirty branches: indices 0 to 28 plus else, so any other value, including
     * negatives, builds the else object. Each call runs its branch again, so lookups are redone
     * and, in most branches, a new object is created; whether Koin caches the result depends on
     * how the definition is registered. Lookups run in the order of the val lines, not the
     * constructor's argument order. A failed lookup throws before any later lookup or the
     * constructor runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = when (_arity) {
        // Builds the stacked deals list model. The error handler is fetched first, so a failure in
        // its definition stops the branch before any repository is resolved.
        0 -> {
            // Koin's get takes this supplier as the parameters definition and invokes it to build
            // the ParametersHolder given to the error handler definition. Each screen branch
            // passes a different index: 22 here, 23 to 29 in the following screen branches.
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinModuleParametersSupplier(22))
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val activityRepository: ActivityRepository = scope.get(ActivityRepository::class, null, null)
            val dealsRepository: DealsRepository = scope.get(DealsRepository::class, null, null)
            val dealsListBuilder: DealsListBuilder = scope.get(DealsListBuilder::class, null, null)
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            // Arguments are positional, so their order must follow the constructor's parameter
            // list, not the fetch order above. Here activityRepository is fetched before
            // dealsRepository but passed after dealsListBuilder. Distinct types make most swaps a
            // compile error, unless two parameters accept a shared supertype.
            DealsStackedListViewModel(
                remoteStringRepository,
                navigation,
                dealsRepository,
                dealsListBuilder,
                activityRepository,
                firebaseAnalytics,
                errorHandler
            )
        }
        // Terms and conditions model for deals. Besides the deals repository it needs the
        // navigation link mapper, and its error handler lookup uses supplier index 23.
        1 -> {
            val dealsRepository: DealsRepository = scope.get(DealsRepository::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val linkMapper: NavigationLinkMapper = scope.get(NavigationLinkMapper::class, null, null)
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinModuleParametersSupplier(23))
            DealsTermsAndConditionsViewModel(
                dealsRepository,
                navigation,
                linkMapper,
                errorHandler
            )
        }
        // Deals tutorial model with five dependencies. remoteStringRepository is fetched before
        // navigation but passed after it, matching the constructor rather than the fetch order.
        2 -> {
            val dealsRepository: DealsRepository = scope.get(DealsRepository::class, null, null)
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinModuleParametersSupplier(24))
            DealsTutorialViewModel(
                dealsRepository,
                firebaseAnalytics,
                navigation,
                remoteStringRepository,
                errorHandler
            )
        }
        // Custom tipping model for delivery, with error handler supplier index 25.
        3 -> {
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinModuleParametersSupplier(25))
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            // Order is resolved without a qualifier, so the model receives whichever Order
            // definition this scope can see. If none is visible, Koin throws here and the model is
            // not built.
            val order: Order = scope.get(Order::class, null, null)
            val orderRepository: OrderRepository = scope.get(OrderRepository::class, null, null)
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            DeliveryCustomTippingViewModel(
                firebaseAnalytics,
                orderRepository,
                remoteStringRepository,
                navigation,
                order,
                errorHandler
            )
        }
        // Phone entry model for delivery. It combines market state, account repository and account
        // state with the phone formatter and the registration field helper. It takes eight
        // constructor arguments, with the error handler under supplier index 26.
        4 -> {
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinModuleParametersSupplier(26))
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val phoneNumberFormatter: PhoneNumberFormatter = scope.get(PhoneNumberFormatter::class, null, null)
            val marketStateHolder: MarketStateHolder = scope.get(MarketStateHolder::class, null, null)
            val registrationFieldHelper: RegistrationFieldHelper = scope.get(RegistrationFieldHelper::class, null, null)
            val accountRepository: AccountRepository = scope.get(AccountRepository::class, null, null)
            val accountStateHolder: AccountStateHolder = scope.get(AccountStateHolder::class, null, null)
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            DeliveryPhoneQasViewModel(
                phoneNumberFormatter,
                registrationFieldHelper,
                marketStateHolder,
                accountRepository,
                accountStateHolder,
                remoteStringRepository,
                navigation,
                errorHandler
            )
        }
        // Needs nothing from the scope: each call returns a new mapper built with the no-argument
        // constructor.
        5 -> {
            ErrorCodeMapperImpl()
        }
        // Builds the global campaign error handler on top of the analytics tracker and a base
        // error handler.
        6 -> {
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            // This lookup passes ErrorHandlerLambda(26), a different class from the
            // KoinModuleParametersSupplier(26) used in branch 4. Sharing the number 26 does not by
            // itself make the two parameter sets equal.
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, ErrorHandlerLambda(26))
            GlobalCampaignErrorHandlerImpl(
                firebaseAnalytics,
                errorHandler
            )
        }
        // Help and support model. ServiceRepository and TechnicalDetailsBuilder are requested only
        // by this branch. The error handler lookup uses supplier index 27.
        7 -> {
            val serviceRepository: ServiceRepository = scope.get(ServiceRepository::class, null, null)
            val technicalDetailsBuilder: TechnicalDetailsBuilder = scope.get(TechnicalDetailsBuilder::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val linkMapper: NavigationLinkMapper = scope.get(NavigationLinkMapper::class, null, null)
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinModuleParametersSupplier(27))
            HelpAndSupportViewModel(
                serviceRepository,
                navigation,
                technicalDetailsBuilder,
                remoteStringRepository,
                linkMapper,
                firebaseAnalytics,
                errorHandler
            )
        }
        // Home model, the largest branch. Twenty-two scope lookups plus the system clock yield
        // twenty-three constructor arguments. One lookup is PlatformConfiguration, of which only
        // deviceInfo is kept. Because every lookup must succeed, a missing definition for any one
        // of them, such as the menu repository, prevents the home model from being built at all.
        8 -> {
            val advertisementRepository: AdvertisementRepository = scope.get(AdvertisementRepository::class, null, null)
            val onboardingRepository: OnboardingRepository = scope.get(OnboardingRepository::class, null, null)
            val imageUrlBuilder: ImageUrlBuilder = scope.get(ImageUrlBuilder::class, null, null)
            val actionCardBuilder: ActionCardBuilder = scope.get(ActionCardBuilder::class, null, null)
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            val actionCardValidator: ActionCardValidator = scope.get(ActionCardValidator::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            // Only the deviceInfo property of the resolved configuration is passed on, so the
            // model never receives the rest of PlatformConfiguration.
            val deviceInfo: DeviceInfo = scope.get<PlatformConfiguration>(PlatformConfiguration::class, null, null).deviceInfo
            val kochavaAnalytics: KochavaAnalytics = scope.get(KochavaAnalytics::class, null, null)
            val viewStackHelper: NavigationViewStackHelper = scope.get(NavigationViewStackHelper::class, null, null)
            val featureToggles: FeatureToggles = scope.get(FeatureToggles::class, null, null)
            // Clock.System is taken directly, not from the scope. To change the time source for
            // this model you must edit this line; a Koin module cannot swap it.
            val clock = Clock.System
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinModuleParametersSupplier(28))
            val dealsRepository: DealsRepository = scope.get(DealsRepository::class, null, null)
            val restaurantContentBuilder: RestaurantContentBuilder = scope.get(RestaurantContentBuilder::class, null, null)
            val permissionHandler: PermissionHandler = scope.get(PermissionHandler::class, null, null)
            val restaurantRepository: RestaurantRepository = scope.get(RestaurantRepository::class, null, null)
            val restaurantDirectionsBuilder: RestaurantDirectionsBuilder = scope.get(RestaurantDirectionsBuilder::class, null, null)
            // Requested as ConsentStateHolder. Branch 26 of this class produces that type from the
            // MutableConsentStateHolder definition. If that is the definition registered for it,
            // this model reads the same object that users of the mutable holder write to.
            val consentStateHolder: ConsentStateHolder = scope.get(ConsentStateHolder::class, null, null)
            val authenticationRepository: AuthenticationRepository = scope.get(AuthenticationRepository::class, null, null)
            val menuRepository: MenuRepository = scope.get(MenuRepository::class, null, null)
            val advertisementAnalyticsHelper: AdvertisementAnalyticsHelper = scope.get(AdvertisementAnalyticsHelper::class, null, null)
            // The error handler is the last of the twenty-three arguments even though it was
            // resolved in the middle. Keep the list aligned with the constructor when adding
            // dependencies.
            HomeViewModel(
                actionCardBuilder,
                actionCardValidator,
                remoteStringRepository,
                navigation,
                advertisementRepository,
                deviceInfo,
                dealsRepository,
                firebaseAnalytics,
                imageUrlBuilder,
                restaurantContentBuilder,
                kochavaAnalytics,
                permissionHandler,
                menuRepository,
                onboardingRepository,
                restaurantDirectionsBuilder,
                restaurantRepository,
                viewStackHelper,
                advertisementAnalyticsHelper,
                featureToggles,
                clock,
                consentStateHolder,
                authenticationRepository,
                errorHandler
            )
        }
        // Token provider wrapping only the authentication repository, so any scope that can
        // resolve that repository can build it.
        9 -> {
            val authenticationRepository: AuthenticationRepository = scope.get(AuthenticationRepository::class, null, null)
            DsTokenProviderImpl(authenticationRepository)
        }
        // Returns a ScopedDefinitionFactory holding this scope and index 15 rather than a resolved
        // product; this branch makes no scope.get call. Branch 22 does the same with index 16.
        10 -> ScopedDefinitionFactory(scope, 15)
        // Splash model with eight constructor arguments. Like branch 8, it takes deviceInfo from
        // PlatformConfiguration and uses Clock.System directly. Its error handler lookup uses
        // supplier index 29.
        11 -> {
            val advertisementRepository: AdvertisementRepository = scope.get(AdvertisementRepository::class, null, null)
            val imageUrlBuilder: ImageUrlBuilder = scope.get(ImageUrlBuilder::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            val advertisementAnalyticsHelper: AdvertisementAnalyticsHelper = scope.get(AdvertisementAnalyticsHelper::class, null, null)
            val deviceInfo: DeviceInfo = scope.get<PlatformConfiguration>(PlatformConfiguration::class, null, null).deviceInfo
            val clock = Clock.System
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinModuleParametersSupplier(29))
            HomeSplashViewModel(
                remoteStringRepository,
                navigation,
                advertisementRepository,
                deviceInfo,
                imageUrlBuilder,
                advertisementAnalyticsHelper,
                clock,
                errorHandler
            )
        }
        // Adapts the market state holder into an observable. One lookup and no other input.
        12 -> {
            val marketStateHolder: MarketStateHolder = scope.get(MarketStateHolder::class, null, null)
            MarketObservableImpl(marketStateHolder)
        }
        // Login model with nine arguments.
        13 -> {
            val accountRepository: AccountRepository = scope.get(AccountRepository::class, null, null)
            val authenticationRepository: AuthenticationRepository = scope.get(AuthenticationRepository::class, null, null)
            val formSubmitEntryValidator: FormSubmitEntryValidator = scope.get(FormSubmitEntryValidator::class, null, null)
            val fieldEditedEntryValidator: FieldEditedEntryValidator = scope.get(FieldEditedEntryValidator::class, null, null)
            val authenticationHandler: AuthenticationHandler = scope.get(AuthenticationHandler::class, null, null)
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            // The ErrorHandlerLambda indices run 26, 27 and 28 across branches 6, 13 and 14, then
            // restart at 0 in branch 15.
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, ErrorHandlerLambda(27))
            // Two validators of distinct types are passed separately: fieldEditedEntryValidator
            // third and formSubmitEntryValidator seventh. Keep that order when changing the list.
            LoginViewModel(
                accountRepository,
                authenticationRepository,
                fieldEditedEntryValidator,
                authenticationHandler,
                navigation,
                remoteStringRepository,
                formSubmitEntryValidator,
                firebaseAnalytics,
                errorHandler
            )
        }
        // Loyalty follow-up model. It combines the initialization and account repositories with
        // its own remote config data source, and uses ErrorHandlerLambda(28).
        14 -> {
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val consentFieldHelper: AccountConsentFieldHelper = scope.get(AccountConsentFieldHelper::class, null, null)
            val initializationRepository: InitializationRepository = scope.get(InitializationRepository::class, null, null)
            val accountRepository: AccountRepository = scope.get(AccountRepository::class, null, null)
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            val remoteConfigDataSource: LoyaltyFollowUpRemoteConfigDataSource = scope.get(LoyaltyFollowUpRemoteConfigDataSource::class, null, null)
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, ErrorHandlerLambda(28))
            LoyaltyFollowUpViewModel(
                navigation,
                remoteStringRepository,
                consentFieldHelper,
                firebaseAnalytics,
                initializationRepository,
                accountRepository,
                remoteConfigDataSource,
                errorHandler
            )
        }
        // Loyalty info model with four arguments: navigation, consent field helper, account
        // repository and an error handler resolved with ErrorHandlerLambda(0).
        15 -> {
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val accountRepository: AccountRepository = scope.get(AccountRepository::class, null, null)
            val consentFieldHelper: AccountConsentFieldHelper = scope.get(AccountConsentFieldHelper::class, null, null)
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, ErrorHandlerLambda(0))
            LoyaltyInfoViewModel(
                navigation,
                consentFieldHelper,
                accountRepository,
                errorHandler
            )
        }
        // Market picker model. It needs both the market repository and the market state holder,
        // plus the initialization and account repositories. The error handler uses
        // ErrorHandlerLambda(1).
        16 -> {
            val marketRepository: MarketRepository = scope.get(MarketRepository::class, null, null)
            val accountRepository: AccountRepository = scope.get(AccountRepository::class, null, null)
            val marketStateHolder: MarketStateHolder = scope.get(MarketStateHolder::class, null, null)
            val initializationRepository: InitializationRepository = scope.get(InitializationRepository::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, ErrorHandlerLambda(1))
            MarketPickerViewModel(
                initializationRepository,
                accountRepository,
                marketRepository,
                marketStateHolder,
                navigation,
                firebaseAnalytics,
                errorHandler
            )
        }
        // Market picker list model: market repository, market state holder and navigation, with
        // ErrorHandlerLambda(2).
        17 -> {
            val marketRepository: MarketRepository = scope.get(MarketRepository::class, null, null)
            val marketStateHolder: MarketStateHolder = scope.get(MarketStateHolder::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, ErrorHandlerLambda(2))
            MarketPickerListViewModel(
                marketRepository,
                marketStateHolder,
                navigation,
                errorHandler
            )
        }
        // Unsupported market model: only the market repository and navigation, with
        // ErrorHandlerLambda(3).
        18 -> {
            val marketRepository: MarketRepository = scope.get(MarketRepository::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, ErrorHandlerLambda(3))
            MarketPickerUnsupportedViewModel(
                marketRepository,
                navigation,
                errorHandler
            )
        }
        // MFA model with ten constructor arguments, led by the merchant id updater that is fetched
        // sixth. The code validator is fetched first but passed ninth. The error handler uses
        // ErrorHandlerLambda(4).
        19 -> {
            val mfaCodeValidator: MfaCodeValidator = scope.get(MfaCodeValidator::class, null, null)
            val accountRepository: AccountRepository = scope.get(AccountRepository::class, null, null)
            val authenticationRepository: AuthenticationRepository = scope.get(AuthenticationRepository::class, null, null)
            val initializationRepository: InitializationRepository = scope.get(InitializationRepository::class, null, null)
            val authenticationHandler: AuthenticationHandler = scope.get(AuthenticationHandler::class, null, null)
            val merchantIdUpdater: AccountMerchantIdUpdater = scope.get(AccountMerchantIdUpdater::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, ErrorHandlerLambda(4))
            MfaViewModel(
                merchantIdUpdater,
                accountRepository,
                authenticationRepository,
                firebaseAnalytics,
                initializationRepository,
                authenticationHandler,
                navigation,
                remoteStringRepository,
                mfaCodeValidator,
                errorHandler
            )
        }
        // Builds the restaurant catalog state holder; no view model is involved. The config is
        // resolved once and used twice: first to build the state store, then through its marketId
        // to create the starting state.
        20 -> {
            val config: MopApiConfig = scope.get(MopApiConfig::class, null, null)
            val store = StateStoreBuilder.restaurantStateStore(config)
            val state = defaultState(config.marketId)
            // The state comes first and the store second, the reverse of how they were made above.
            MutableRestaurantCatalogStateHolderImpl(state, store)
        }
        // Unauthenticated API data source.
        21 -> {
            val clientQualifier = named("UnauthenticatedPlexureApiClient")
            // The client is looked up under a named qualifier that differs from the one in the
            // else branch, so the two data sources bind to different HttpClient definitions. A
            // missing named definition makes Koin throw; it does not fall back to an unqualified
            // client.
            val client: HttpClient = scope.get(HttpClient::class, clientQualifier, null)
            val baseUrlQualifier = named("KoinNames.Api.DifBaseUrl")
            PlexureApiDataSourceImpl(
                client,
                scope.get(Function0::class, baseUrlQualifier, null)
            )
        }
        // Same kind of result as branch 10, with index 16.
        22 -> ScopedDefinitionFactory(scope, 16)
        // Scanner model with nine constructor arguments.
        23 -> {
            val luhnCodeValidator: LuhnCodeValidator = scope.get(LuhnCodeValidator::class, null, null)
            val permissionHandler: PermissionHandler = scope.get(PermissionHandler::class, null, null)
            val pickupLocationProvider: MopPickupLocationProvider = scope.get(MopPickupLocationProvider::class, null, null)
            val remoteConfigDataSource: ScannerRemoteConfigDataSource = scope.get(ScannerRemoteConfigDataSource::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val remoteStringRepository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
            val medsLinkResolver: MEDSLinkResolver = scope.get(MEDSLinkResolver::class, null, null)
            // The error handler here is requested with ModuleProvider(3), a third kind of
            // parameter source besides those used in the branches above.
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, ModuleProvider(3))
            // Resolved last, after the error handler, yet passed eighth, just before the error
            // handler.
            val c3RestaurantRepository: C3RestaurantRepository = scope.get(C3RestaurantRepository::class, null, null)
            ScannerViewModel(
                luhnCodeValidator,
                navigation,
                pickupLocationProvider,
                permissionHandler,
                remoteConfigDataSource,
                remoteStringRepository,
                medsLinkResolver,
                c3RestaurantRepository,
                errorHandler
            )
        }
        // Web view model. It combines a JavaScript bridge builder, plugin handler and helper, URL
        // validator and link mapper with the web view and deals repositories. The error handler
        // uses ModuleProvider(9).
        24 -> {
            val firebaseAnalytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
            val pluginHandler: PluginHandler = scope.get(PluginHandler::class, null, null)
            val pluginHelper: PluginHelper = scope.get(PluginHelper::class, null, null)
            val navigation: Navigation = scope.get(Navigation::class, null, null)
            val javascriptBuilder: JsBridgeJavascriptBuilder = scope.get(JsBridgeJavascriptBuilder::class, null, null)
            val linkMapper: NavigationLinkMapper = scope.get(NavigationLinkMapper::class, null, null)
            val urlValidator: SmartWebViewUrlValidator = scope.get(SmartWebViewUrlValidator::class, null, null)
            val smartWebViewRepository: SmartWebViewRepository = scope.get(SmartWebViewRepository::class, null, null)
            val dealsRepository: DealsRepository = scope.get(DealsRepository::class, null, null)
            val errorHandler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, ModuleProvider(9))
            // javascriptBuilder is resolved fifth but passed first; the remaining arguments also
            // follow the constructor, not the fetch order.
            SmartWebViewViewModel(
                javascriptBuilder,
                firebaseAnalytics,
                navigation,
                linkMapper,
                pluginHandler,
                pluginHelper,
                smartWebViewRepository,
                urlValidator,
                dealsRepository,
                errorHandler
            )
        }
        // Builds a date formatter from a remote config data source and a LocalDateFormatter
        // resolved from the scope. Both are required, so a missing definition for either stops
        // creation.
        25 -> {
            val remoteConfigDataSource: DateFormatterRemoteConfigDataSource = scope.get(DateFormatterRemoteConfigDataSource::class, null, null)
            val localDateFormatter: LocalDateFormatter = scope.get(LocalDateFormatter::class, null, null)
            LocalDateFormatterWithRCImpl(remoteConfigDataSource, localDateFormatter)
        }
        // Builds nothing new: it returns the instance produced by the MutableConsentStateHolder
        // definition, typed as ConsentStateHolder.
        26 -> {
            // The assignment compiles only because the mutable type is a subtype of
            // ConsentStateHolder. If the mutable definition is a single or scoped instance,
            // callers of both definitions share one object.
            val consentStateHolder: ConsentStateHolder = scope.get(MutableConsentStateHolder::class, null, null)
            consentStateHolder
        }
        // Activity data source backed by SharedStorage; one lookup.
        27 -> {
            val sharedStorage: SharedStorage = scope.get(SharedStorage::class, null, null)
            ActivitySharedStorageDataSourceImpl(sharedStorage)
        }
        // Advertisement data source reading from RemoteConfig; one lookup.
        28 -> {
            val remoteConfig: RemoteConfig = scope.get(RemoteConfig::class, null, null)
            AdvertisementRemoteConfigDataSourceImpl(remoteConfig)
        }
        else -> {
            // Reached for any index outside 0 to 28. For example, 29 or -1 both build the activity
            // network data source.
            val clientQualifier = named("AuthenticatedPlexureApiClient")
            // Unlike branch 21, this uses the client registered under the authenticated qualifier,
            // so calls made by this data source go through that client's definition.
            val client: HttpClient = scope.get(HttpClient::class, clientQualifier, null)
            val baseUrlQualifier = named("KoinNames.Api.DifBaseUrl")
            // The base URL function is looked up exactly as in branch 21, so both data sources
            // read from the same Function0 definition even though their clients differ.
            PlexureActivityNetworkDataSourceImpl(
                client,
                scope.get(Function0::class, baseUrlQualifier, null)
            )
        }
    }
}
