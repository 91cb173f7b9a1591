/*
 * Builds objects for a Koin container: each instance holds one integer id and, when invoked with a
 * scope, constructs the matching account helper, storage data source, initialization strategy,
 * display builder, view model, route guard or client. A call runs in one pass: the when picks a
 * branch by id, the branch resolves each constructor dependency from the scope with scope.get in
 * the written order, and the new object is returned as Any. The only state is the fixed id, so one
 * instance can be invoked repeatedly and asks the scope again on every call. Ids 0 through 28 have
 * their own branches; every other id reaches the final branch.
 */
package com

import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AccountMerchantIdUpdater
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.core.logging.CommonLogLevel
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.isolate.liveactivity.datasources.MEMSDataSourceImpl
import com.ralnotra.isolate.liveactivity.liveActivityModule
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FacebookAnalyticsImpl
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.analyticsModule
import com.ralnotra.lib.analytics.providers.FacebookAnalyticsProvider
import com.ralnotra.lib.jwt.JwtDecoder
import com.ralnotra.lib.logging.KoinLoggerImpl
import com.ralnotra.lib.logging.loggingLibraryModule
import com.ralnotra.lib.logging.utils.LoggingRemoteConfigDataSource
import com.ralnotra.lib.logging.utils.LoggingToCrashlyticsProvider
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.navigationLibModule
import com.ralnotra.lib.navigation.utils.RouteParametersSerializerImpl
import com.ralnotra.lib.networking.clients.AppleJsonApiClient
import com.ralnotra.lib.networking.koin.networkLibModule
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.stringutils.time.LocalTimeFormatter
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilder
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListViewModel
import com.ralnotra.presentation.c3dealsRewardsList.rewardsListModule
import com.ralnotra.presentation.c3menuselector.c3MenuSelectorModule
import com.ralnotra.presentation.c3menuselector.util.MenuSectionDisplayBuilderImpl
import com.ralnotra.presentation.c3orderdetails.C3OrderDetailsViewModel
import com.ralnotra.presentation.c3orderdetails.c3OrderDetailsModule
import com.ralnotra.presentation.c3orderdetails.utils.C3OrderDetailsContentBuilder
import com.ralnotra.presentation.c3orderwall.c3OrderWallModule
import com.ralnotra.presentation.c3orderwall.utils.MenuDisplayBuilderImpl
import com.ralnotra.presentation.c3productlistpage.c3ProductListPageModule
import com.ralnotra.presentation.c3productlistpage.util.ProductListDisplayBuilderImpl
import com.ralnotra.presentation.deals.utils.DaysOfWeekStringFormatter
import com.ralnotra.presentation.dealsdetails.dealsDetailsModule
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsPodRulesBuilder
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsRulesBuilderImpl
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel
import com.ralnotra.presentation.dealsredemption.dealsRedemptionModule
import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionErrorHandler
import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionNavigationHelper
import com.ralnotra.presentation.dealsredemption.utils.RedemptionTypeSelectionBuilder
import com.ralnotra.presentation.error.errorModule
import com.ralnotra.presentation.error.utils.CrashlyticsLoggingPluginBuilderImpl
import com.ralnotra.presentation.globalcampaign.GlobalCampaignErrorHandler
import com.ralnotra.presentation.globalcampaign.GlobalCampaignViewModel
import com.ralnotra.presentation.globalcampaign.globalCampaignModule
import com.ralnotra.presentation.globalcampaign.utils.GlobalCampaignNavigationHelper
import com.ralnotra.presentation.initialization.koin.initializationModuleInjection
import com.ralnotra.presentation.initialization.utils.BackgroundRestartHandlerImpl
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel
import com.ralnotra.presentation.login.loginModule
import com.ralnotra.presentation.loyaltyfollowup.datasources.LoyaltyFollowUpRemoteConfigDataSourceImpl
import com.ralnotra.presentation.loyaltyfollowup.loyaltyFollowUpModule
import com.ralnotra.presentation.mop.mopModule
import com.ralnotra.presentation.mop.providers.MopAccountProvider
import com.ralnotra.presentation.mop.providers.MopPickupLocationProviderImpl
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.koin.navigationModule
import com.ralnotra.presentation.navigation.routeguards.C3LoginRouteGuard
import com.ralnotra.presentation.paymentsinvoicemethod.paymentsInvoiceMethodModule
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceInputFieldHelperImpl
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSourceImpl
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSourceImpl
import com.ralnotra.repository.authentication.datasources.plexure.PlexureMfaStorageDataSourceImpl
import com.ralnotra.repository.authentication.repositoryModule
import com.ralnotra.repository.bag.BagRepository
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.c3restaurantmenu.builder.MenuSectionContentBuilder
import com.ralnotra.repository.c3restaurantmenu.builder.ProductListContentBuilder
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.initialization.datasources.AnalyticsDataSource
import com.ralnotra.repository.initialization.datasources.PerformanceDataSource
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource
import com.ralnotra.repository.initialization.initializationModule
import com.ralnotra.repository.initialization.strategies.InitializationAccountStrategyImpl
import com.ralnotra.repository.initialization.strategies.InitializationAdvertisementStrategyImpl
import com.ralnotra.repository.initialization.strategies.InitializationAuthenticationStrategyImpl
import com.ralnotra.repository.initialization.strategies.InitializationBagStrategyImpl
import com.ralnotra.repository.initialization.strategies.InitializationDealsStrategyImpl
import com.ralnotra.repository.initialization.strategies.InitializationRestaurantStrategyImpl
import com.ralnotra.repository.initialization.utils.AccountPermissionTagHelper
import com.ralnotra.repository.initialization.utils.AccountPermissionTagHelperImp
import com.ralnotra.repository.order.C3OrderRepository
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.telnevel.revolver.RevolverErrorHandler

import io.ktor.client.HttpClient

import kotlin.time.Clock

import kotlinx.datetime.TimeZone

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition bodies; [definitionId] selects which definition is built.
 * Each branch first reads the Koin module that declares the definition.
 */
class KoinBeanLambdaTen(definitionId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Set once in init and only read by invoke, so a given instance always builds the same kind of
     * object; the value is not range-checked anywhere.
     */
    val definitionId: Int

    /**
     * Copies the constructor argument into the property; nothing else happens at construction, so
     * no dependency is resolved until invoke runs.
     */
    init {
        this.definitionId = definitionId
    }

    /**
     * Matches Koin's definition shape, a function of Scope and ParametersHolder returning the
     * instance. Every dependency comes from scope lookups, top-level values or direct
     * construction; none is taken from the parameters argument. Each scope.get here passes a null
     * qualifier unless noted, so it looks up the unqualified definition for that class, and Koin
     * throws if no such definition can be found, which aborts construction of the object this
     * branch was building.
     */
    public override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Declared without a value and assigned exactly once in every branch; the when has an
        // else, so the compiler can prove result is set before the return.
        val result: Any
        // For example, id 7 builds a MEMSDataSourceImpl, while 29 or -1 matches no listed value
        // and builds an InvoiceInputFieldHelperImpl from the else branch instead of failing.
        when (this.definitionId) {
            0 -> {
                val module: Module = initializationModule
                // The two lookups run in the written order, and the first failing one stops the
                // branch before the helper is constructed.
                val accountRepository: AccountRepository = scope.get(
                    AccountRepository::class, null, null
                )
                val permissionHandler: PermissionHandler = scope.get(
                    PermissionHandler::class, null, null
                )
                // The helper receives the account repository and permission handler exactly as the
                // scope returned them.
                result = AccountPermissionTagHelperImp(accountRepository, permissionHandler)
            }

            // Builds the rewards list view model from four plain lookups plus an error handler
            // that needs parameters.
            1 -> {
                val module: Module = rewardsListModule
                val navigation: Navigation = scope.get(
                    Navigation::class, null, null
                )
                val c3DealsRepository: C3DealsRepository = scope.get(
                    C3DealsRepository::class, null, null
                )
                val pointsStateHolder: C3PointsStateHolder = scope.get(
                    C3PointsStateHolder::class, null, null
                )
                val displayBuilder: C3DealsListBuilder = scope.get(
                    C3DealsListBuilder::class, null, null
                )
                // Passed as the third argument of scope.get, the parameters definition that Koin
                // invokes to produce the ParametersHolder handed to the RevolverErrorHandler
                // definition; the number given to its constructor is not interpreted here.
                val parametersLambda: ParametersLambda = ParametersLambda(22)
                val revolverErrorHandler: RevolverErrorHandler = scope.get(
                    RevolverErrorHandler::class, null, parametersLambda
                )
                // The error handler is passed by name as errorHandler, so its position in the
                // constructor does not depend on the order of the four positional arguments before
                // it.
                result = C3DealsRewardsListViewModel(
                    navigation,
                    c3DealsRepository,
                    pointsStateHolder,
                    displayBuilder,
                    errorHandler = revolverErrorHandler
                )
            }

            // One lookup: the menu section content builder becomes the only constructor argument
            // of the display builder.
            2 -> {
                val module: Module = c3MenuSelectorModule
                val contentBuilder: MenuSectionContentBuilder = scope.get(
                    MenuSectionContentBuilder::class, null, null
                )
                result = MenuSectionDisplayBuilderImpl(contentBuilder)
            }

            // Device storage source built from shared storage and a JWT decoder; branch 8 resolves
            // the same two types for the consumer source.
            3 -> {
                val module: Module = repositoryModule
                val sharedStorage: SharedStorage = scope.get(
                    SharedStorage::class, null, null
                )
                val jwtDecoder: JwtDecoder = scope.get(
                    JwtDecoder::class, null, null
                )
                // Both dependencies are resolved before construction, so a missing JwtDecoder
                // definition prevents the data source from being created even when storage
                // resolves.
                result = PlexureDeviceStorageDataSourceImpl(sharedStorage, jwtDecoder)
            }

            // The authentication initialization strategy needs six collaborators, each resolved
            // independently in the order listed.
            4 -> {
                val module: Module = initializationModule
                val remoteConfigDataSource: RemoteConfigDataSource = scope.get(
                    RemoteConfigDataSource::class, null, null
                )
                val c3AuthenticationRepository: C3AuthenticationRepository = scope.get(
                    C3AuthenticationRepository::class, null, null
                )
                val authenticationRepository: AuthenticationRepository = scope.get(
                    AuthenticationRepository::class, null, null
                )
                val crashlytics: Crashlytics = scope.get(
                    Crashlytics::class, null, null
                )
                val analyticsDataSource: AnalyticsDataSource = scope.get(
                    AnalyticsDataSource::class, null, null
                )
                val performanceDataSource: PerformanceDataSource = scope.get(
                    PerformanceDataSource::class, null, null
                )
                // Arguments are passed positionally in the same order they were resolved, so the
                // constructor's parameter order must match this list.
                result = InitializationAuthenticationStrategyImpl(
                    remoteConfigDataSource,
                    c3AuthenticationRepository,
                    authenticationRepository,
                    crashlytics,
                    analyticsDataSource,
                    performanceDataSource
                )
            }

            // The order details view model takes six plain lookups and one parameterised error
            // handler, resolved in that order.
            5 -> {
                val module: Module = c3OrderDetailsModule
                val c3OrderRepository: C3OrderRepository = scope.get(
                    C3OrderRepository::class, null, null
                )
                val restaurantRepository: RestaurantRepository = scope.get(
                    RestaurantRepository::class, null, null
                )
                val accountProvider: MopAccountProvider = scope.get(
                    MopAccountProvider::class, null, null
                )
                val consentStateHolder: ConsentStateHolder = scope.get(
                    ConsentStateHolder::class, null, null
                )
                val navigation2: Navigation = scope.get(
                    Navigation::class, null, null
                )
                val contentBuilder2: C3OrderDetailsContentBuilder = scope.get(
                    C3OrderDetailsContentBuilder::class, null, null
                )
                // Same mechanism as in branch 1: a parameters definition object supplied to the
                // RevolverErrorHandler lookup, here constructed with a different number.
                val parametersLambda2: ParametersLambda = ParametersLambda(24)
                val revolverErrorHandler2: RevolverErrorHandler = scope.get(
                    RevolverErrorHandler::class, null, parametersLambda2
                )
                // The error handler is the seventh positional argument here, unlike branch 1 where
                // it is passed by name.
                result = C3OrderDetailsViewModel(
                    c3OrderRepository,
                    restaurantRepository,
                    accountProvider,
                    consentStateHolder,
                    navigation2,
                    contentBuilder2,
                    revolverErrorHandler2
                )
            }

            // No dependencies are resolved, so this branch cannot fail on a missing definition in
            // the scope.
            6 -> {
                val module: Module = c3OrderWallModule
                result = MenuDisplayBuilderImpl()
            }

            // Requires an HttpClient registered under a specific name; an unqualified HttpClient
            // definition would not satisfy this lookup.
            7 -> {
                val module: Module = liveActivityModule
                // The named qualifier makes Koin match only the HttpClient definition declared
                // with the same string name.
                val apiClient: HttpClient = scope.get(
                    HttpClient::class, named("MeApiClient"), null
                )
                result = MEMSDataSourceImpl(apiClient)
            }

            // Consumer storage source, resolved like branch 3 from shared storage and a JWT
            // decoder.
            8 -> {
                val module: Module = repositoryModule
                val sharedStorage2: SharedStorage = scope.get(
                    SharedStorage::class, null, null
                )
                val jwtDecoder2: JwtDecoder = scope.get(
                    JwtDecoder::class, null, null
                )
                // Receives its own lookups of the two types; whether these are the same instances
                // as in branch 3 depends on how those definitions are declared.
                result = PlexureConsumerStorageDataSourceImpl(sharedStorage2, jwtDecoder2)
            }

            // The deals initialization strategy combines both deals repositories with remote
            // config and analytics data sources.
            9 -> {
                val module: Module = initializationModule
                val dealsRepository: DealsRepository = scope.get(
                    DealsRepository::class, null, null
                )
                val c3DealsRepository2: C3DealsRepository = scope.get(
                    C3DealsRepository::class, null, null
                )
                val remoteConfigDataSource2: RemoteConfigDataSource = scope.get(
                    RemoteConfigDataSource::class, null, null
                )
                val analyticsDataSource2: AnalyticsDataSource = scope.get(
                    AnalyticsDataSource::class, null, null
                )
                // Four positional arguments in resolution order: deals repository, C3 deals
                // repository, remote config, analytics.
                result = InitializationDealsStrategyImpl(
                    dealsRepository,
                    c3DealsRepository2,
                    remoteConfigDataSource2,
                    analyticsDataSource2
                )
            }

            // Single lookup: the product list content builder is wrapped by the product list
            // display builder.
            10 -> {
                val module: Module = c3ProductListPageModule
                val productListContentBuilder: ProductListContentBuilder = scope.get(
                    ProductListContentBuilder::class, null, null
                )
                result = ProductListDisplayBuilderImpl(productListContentBuilder)
            }

            // The Facebook analytics implementation gets its provider from the scope rather than
            // creating one.
            11 -> {
                val module: Module = analyticsModule
                val facebookProvider: FacebookAnalyticsProvider = scope.get(
                    FacebookAnalyticsProvider::class, null, null
                )
                result = FacebookAnalyticsImpl(facebookProvider)
            }

            // MFA storage needs only shared storage, unlike the device and consumer sources, which
            // also take a JWT decoder.
            12 -> {
                val module: Module = repositoryModule
                val sharedStorage3: SharedStorage = scope.get(
                    SharedStorage::class, null, null
                )
                result = PlexureMfaStorageDataSourceImpl(sharedStorage3)
            }

            // The bag initialization strategy is built from the bag repository and the remote
            // config data source.
            13 -> {
                val module: Module = initializationModule
                val bagRepository: BagRepository = scope.get(
                    BagRepository::class, null, null
                )
                val remoteConfigDataSource3: RemoteConfigDataSource = scope.get(
                    RemoteConfigDataSource::class, null, null
                )
                result = InitializationBagStrategyImpl(bagRepository, remoteConfigDataSource3)
            }

            // Five lookups, then two time values taken from the system instead of the scope.
            14 -> {
                val module: Module = dealsDetailsModule
                val remoteStringRepository: RemoteStringRepository = scope.get(
                    RemoteStringRepository::class, null, null
                )
                val authenticationRepository2: AuthenticationRepository = scope.get(
                    AuthenticationRepository::class, null, null
                )
                val formatter: LocalTimeFormatter = scope.get(
                    LocalTimeFormatter::class, null, null
                )
                val dateFormatter: DaysOfWeekStringFormatter = scope.get(
                    DaysOfWeekStringFormatter::class, null, null
                )
                val podRulesBuilder: DealsDetailsPodRulesBuilder = scope.get(
                    DealsDetailsPodRulesBuilder::class, null, null
                )
                // Read each time this definition runs, so the builder receives the system zone in
                // effect at construction, not a zone looked up later.
                val zone: TimeZone = TimeZone.currentSystemDefault()
                // Clock.System is passed directly rather than resolved from the scope, so this
                // builder always gets the system clock from this definition.
                result = DealsDetailsRulesBuilderImpl(
                    remoteStringRepository,
                    authenticationRepository2,
                    formatter,
                    dateFormatter,
                    podRulesBuilder,
                    zone,
                    Clock.System
                )
            }

            // The redemption view model depends on eight collaborators resolved from the scope.
            15 -> {
                val module: Module = dealsRedemptionModule
                val dealsRepository2: DealsRepository = scope.get(
                    DealsRepository::class, null, null
                )
                val firebaseAnalytics: FirebaseAnalytics = scope.get(
                    FirebaseAnalytics::class, null, null
                )
                val remoteStringRepository2: RemoteStringRepository = scope.get(
                    RemoteStringRepository::class, null, null
                )
                val selectionBuilder: RedemptionTypeSelectionBuilder = scope.get(
                    RedemptionTypeSelectionBuilder::class, null, null
                )
                val navigationHelper: DealsRedemptionNavigationHelper = scope.get(
                    DealsRedemptionNavigationHelper::class, null, null
                )
                val featureToggles: FeatureToggles = scope.get(
                    FeatureToggles::class, null, null
                )
                val navigation3: Navigation = scope.get(
                    Navigation::class, null, null
                )
                // Resolved last but passed second, so the resolution order here differs from the
                // constructor's parameter order.
                val redemptionErrorHandler: DealsRedemptionErrorHandler = scope.get(
                    DealsRedemptionErrorHandler::class, null, null
                )
                // Argument order follows the constructor: repository, error handler, analytics,
                // navigation, selection builder, strings, navigation helper, toggles.
                result = DealsRedemptionViewModel(
                    dealsRepository2,
                    redemptionErrorHandler,
                    firebaseAnalytics,
                    navigation3,
                    selectionBuilder,
                    remoteStringRepository2,
                    navigationHelper,
                    featureToggles
                )
            }

            // The three lookups are made inline as constructor arguments and are evaluated left to
            // right, so a missing crashlytics provider stops construction before the later lookups
            // run.
            16 -> {
                val module: Module = loggingLibraryModule
                // The fourth argument is the Koin container that owns this scope, obtained from
                // the scope itself rather than by a lookup.
                result = KoinLoggerImpl(
                    scope.get<LoggingToCrashlyticsProvider>(
                        LoggingToCrashlyticsProvider::class, null, null
                    ),
                    scope.get<LoggingRemoteConfigDataSource>(
                        LoggingRemoteConfigDataSource::class, null, null
                    ),
                    scope.get<CommonLogLevel>(
                        CommonLogLevel::class, null, null
                    ),
                    scope.getKoin()
                )
            }

            // The restaurant initialization strategy needs both restaurant repositories and remote
            // config.
            17 -> {
                val module: Module = initializationModule
                val restaurantRepository2: RestaurantRepository = scope.get(
                    RestaurantRepository::class, null, null
                )
                // A separate type from RestaurantRepository, resolved with its own lookup even
                // though both are restaurant repositories.
                val restaurantRepository3: C3RestaurantRepository = scope.get(
                    C3RestaurantRepository::class, null, null
                )
                val remoteConfigDataSource4: RemoteConfigDataSource = scope.get(
                    RemoteConfigDataSource::class, null, null
                )
                result = InitializationRestaurantStrategyImpl(
                    restaurantRepository2,
                    restaurantRepository3,
                    remoteConfigDataSource4
                )
            }

            // Wraps the scope's Crashlytics in a logging plugin builder; branch 26 resolves a
            // CrashlyticsLoggingPluginBuilder for its API client.
            18 -> {
                val module: Module = errorModule
                val crashlytics2: Crashlytics = scope.get(
                    Crashlytics::class, null, null
                )
                result = CrashlyticsLoggingPluginBuilderImpl(crashlytics2)
            }

            // The global campaign view model is built from seven scope lookups.
            19 -> {
                val module: Module = globalCampaignModule
                val navigation4: Navigation = scope.get(
                    Navigation::class, null, null
                )
                val authenticationRepository3: AuthenticationRepository = scope.get(
                    AuthenticationRepository::class, null, null
                )
                val dealsRepository3: DealsRepository = scope.get(
                    DealsRepository::class, null, null
                )
                // Resolved fourth but passed as the last constructor argument.
                val campaignErrorHandler: GlobalCampaignErrorHandler = scope.get(
                    GlobalCampaignErrorHandler::class, null, null
                )
                val remoteStringRepository3: RemoteStringRepository = scope.get(
                    RemoteStringRepository::class, null, null
                )
                val firebaseAnalytics2: FirebaseAnalytics = scope.get(
                    FirebaseAnalytics::class, null, null
                )
                val campaignNavigationHelper: GlobalCampaignNavigationHelper = scope.get(
                    GlobalCampaignNavigationHelper::class, null, null
                )
                // The error handler moves to the end of the argument list, after the navigation
                // helper, matching the constructor rather than the lookup order.
                result = GlobalCampaignViewModel(
                    navigation4,
                    authenticationRepository3,
                    dealsRepository3,
                    remoteStringRepository3,
                    firebaseAnalytics2,
                    campaignNavigationHelper,
                    campaignErrorHandler
                )
            }

            // Built with no arguments and no lookups.
            20 -> {
                val module: Module = navigationLibModule
                result = RouteParametersSerializerImpl()
            }

            // The background restart handler is given the initialization repository as its only
            // collaborator.
            21 -> {
                val module: Module = initializationModuleInjection
                val initializationRepository: InitializationRepository = scope.get(
                    InitializationRepository::class, null, null
                )
                result = BackgroundRestartHandlerImpl(initializationRepository)
            }

            // The account initialization strategy has the largest dependency list among the
            // initialization strategies here: eight lookups.
            22 -> {
                val module: Module = initializationModule
                val accountRepository2: AccountRepository = scope.get(
                    AccountRepository::class, null, null
                )
                val analyticsDataSource3: AnalyticsDataSource = scope.get(
                    AnalyticsDataSource::class, null, null
                )
                val remoteConfigDataSource5: RemoteConfigDataSource = scope.get(
                    RemoteConfigDataSource::class, null, null
                )
                val c3AuthenticationRepository2: C3AuthenticationRepository = scope.get(
                    C3AuthenticationRepository::class, null, null
                )
                // Resolved through the scope by interface type rather than constructed here, so
                // whichever definition the container binds to AccountPermissionTagHelper is used.
                val permissionTagHelper: AccountPermissionTagHelper = scope.get(
                    AccountPermissionTagHelper::class, null, null
                )
                val merchantIdUpdater: AccountMerchantIdUpdater = scope.get(
                    AccountMerchantIdUpdater::class, null, null
                )
                val crashlytics3: Crashlytics = scope.get(
                    Crashlytics::class, null, null
                )
                val firebaseAnalytics3: FirebaseAnalytics = scope.get(
                    FirebaseAnalytics::class, null, null
                )
                // The C3 authentication repository is resolved fourth but passed second; the other
                // arguments keep their lookup order.
                result = InitializationAccountStrategyImpl(
                    accountRepository2,
                    c3AuthenticationRepository2,
                    analyticsDataSource3,
                    remoteConfigDataSource5,
                    permissionTagHelper,
                    merchantIdUpdater,
                    crashlytics3,
                    firebaseAnalytics3
                )
            }

            // Builds the C3 authentication test view model from four plain lookups and a
            // parameterised error handler.
            23 -> {
                val module: Module = loginModule
                val navigation5: Navigation = scope.get(
                    Navigation::class, null, null
                )
                val remoteStringRepository4: RemoteStringRepository = scope.get(
                    RemoteStringRepository::class, null, null
                )
                val c3AuthenticationRepository3: C3AuthenticationRepository = scope.get(
                    C3AuthenticationRepository::class, null, null
                )
                val analyticsRepository: AnalyticsRepository = scope.get(
                    AnalyticsRepository::class, null, null
                )
                // A different parameters definition type from the ParametersLambda used in
                // branches 1 and 5; it is handed to the RevolverErrorHandler lookup the same way.
                val errorHandlerParameters: AuthErrorHandlerFactory = AuthErrorHandlerFactory(2)
                val revolverErrorHandler3: RevolverErrorHandler = scope.get(
                    RevolverErrorHandler::class, null, errorHandlerParameters
                )
                result = C3AuthenticationTestViewModel(
                    navigation5,
                    remoteStringRepository4,
                    c3AuthenticationRepository3,
                    analyticsRepository,
                    revolverErrorHandler3
                )
            }

            // The loyalty follow-up data source reads from the scope's RemoteConfig.
            24 -> {
                val module: Module = loyaltyFollowUpModule
                val remoteConfig: RemoteConfig = scope.get(
                    RemoteConfig::class, null, null
                )
                result = LoyaltyFollowUpRemoteConfigDataSourceImpl(remoteConfig)
            }

            // The pickup location provider is given only the Firebase analytics instance.
            25 -> {
                val module: Module = mopModule
                val firebaseAnalytics4: FirebaseAnalytics = scope.get(
                    FirebaseAnalytics::class, null, null
                )
                result = MopPickupLocationProviderImpl(firebaseAnalytics4)
            }

            // Builds the JSON API client from a top-level JSON handler plus two scope lookups.
            26 -> {
                val module: Module = networkLibModule
                // API_JSON_HANDLER is a top-level value and is not resolved through Koin; only the
                // feature toggles and the logging plugin builder come from the scope, evaluated in
                // that order.
                result = AppleJsonApiClient(
                    API_JSON_HANDLER,
                    scope.get<FeatureToggles>(
                        FeatureToggles::class, null, null
                    ),
                    scope.get<CrashlyticsLoggingPluginBuilder>(
                        CrashlyticsLoggingPluginBuilder::class, null, null
                    )
                )
            }

            // The advertisement initialization strategy pairs the advertisement repository with
            // remote config.
            27 -> {
                val module: Module = initializationModule
                val advertisementRepository: AdvertisementRepository = scope.get(
                    AdvertisementRepository::class, null, null
                )
                val remoteConfigDataSource6: RemoteConfigDataSource = scope.get(
                    RemoteConfigDataSource::class, null, null
                )
                result = InitializationAdvertisementStrategyImpl(
                    advertisementRepository,
                    remoteConfigDataSource6
                )
            }

            // The login route guard is built from the C3 authentication repository and the route
            // builder.
            28 -> {
                val module: Module = navigationModule
                val repository: C3AuthenticationRepository = scope.get(
                    C3AuthenticationRepository::class, null, null
                )
                val routeBuilder: KmmRouteBuilder = scope.get(
                    KmmRouteBuilder::class, null, null
                )
                // Both lookups must succeed before the guard exists; the repository is passed
                // first, then the route builder.
                result = C3LoginRouteGuard(repository, routeBuilder)
            }

            else -> {
                // Reached by every id other than 0 through 28, including negative values; it
                // resolves nothing and builds the invoice input field helper.
                val module: Module = paymentsInvoiceMethodModule
                result = InvoiceInputFieldHelperImpl()
            }
        }
        // Returned as Any; the caller that registered this definition relies on the id producing
        // an object of the type it declared.
        return result
    }
}
