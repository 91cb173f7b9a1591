/*
 * Builds one dependency per call for a Koin container. An instance is fixed to an index and acts
 * as a definition lambda that receives the resolving Scope and the requester's ParametersHolder,
 * and invoke switches on that index to pick the class to construct. Each branch fetches its
 * constructor arguments from the scope, mostly by type and sometimes by named qualifier. The rest
 * are filled with values Koin does not manage, such as Clock.System, the current system time zone,
 * API_JSON_HANDLER or GlobalScope. Dependencies are fetched in the order the named arguments are
 * written, and a failed lookup aborts the build before the constructor runs.
 */
package com

import app.gmal.mop.datasources.WalletRemoteConfigDataSource
import app.gmal.mop.datasources.WalletRemoteConfigDataSourceImpl
import app.gmal.mop.koin.MopApiConfig
import app.gmal.mop.mcd.wallet.api.WalletApiImplementation
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.analytics.providers.FirebaseAnalyticsProvider
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.lib.networking.clients.GeolocationApiClient
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.remoteconfig.RemoteConfigImpl
import com.ralnotra.lib.remoteconfig.RemoteConfigProvider
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.stringutils.datasources.CurrencyFormatterRemoteConfigDataSourceImpl
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.lib.stringutils.time.LocalTimeFormatter
import com.ralnotra.lib.validation.password.InternalPasswordValidator
import com.ralnotra.presentation.advertisement.utils.ActionCardValidationImpl
import com.ralnotra.presentation.c3authhandler.C3AuthHandler
import com.ralnotra.presentation.c3deals.C3DealsNoContentMessageBuilder
import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilder
import com.ralnotra.presentation.dealsdetails.utils.McmOfferBuilderImpl
import com.ralnotra.presentation.error.DefaultErrorHandler
import com.ralnotra.presentation.error.utils.ErrorCodeMapper
import com.ralnotra.presentation.error.utils.ErrorMessageBuilder
import com.ralnotra.presentation.error.utils.ErrorTimerContentBuilder
import com.ralnotra.presentation.initialization.delegates.networking.DeviceIdDataProviderImpl
import com.ralnotra.presentation.mop.providers.MopDealsProviderImpl
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.koin.buildAllScreenRouteGuards
import com.ralnotra.presentation.navigation.koin.buildBaseRouteGuards
import com.ralnotra.presentation.navigation.utils.NavigationPerformanceTracker
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.navigation.utils.NotificationParser
import com.ralnotra.presentation.navigation.utils.OpenRouteForResultHandler
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFieldEditedValidatorImpl
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFormSubmitValidator
import com.ralnotra.presentation.smartwebview.SmartWebViewUrlValidatorImpl
import com.ralnotra.repository.account.utils.FormSubmitEntryValidatorImpl
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.activity.utils.ActivityUuidGeneratorImpl
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.advertisement.AdvertisementRepositoryImpl
import com.ralnotra.repository.advertisement.datasources.AdvertisementApiDataSource
import com.ralnotra.repository.advertisement.datasources.AdvertisementRemoteConfigDataSource
import com.ralnotra.repository.advertisement.datasources.AdvertisementSharedStorageDataSource
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.adapters.Ga4AnalyticsAdapterImpl
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.authentication.datasources.c3.C3ApiDataSourceImpl
import com.ralnotra.repository.bag.datasource.localstorage.BagLocalStorage
import com.ralnotra.repository.bag.datasource.statehandler.MutableBagStateHandlerImpl
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.C3DealstackRepositoryImpl
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSource
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.market.datasources.MarketRemoteConfigDataSourceImpl
import com.ralnotra.repository.meds.datasources.MEDSDataSourceImpl
import com.ralnotra.repository.meds.utils.MEDSLinkResolver
import com.ralnotra.repository.menu.MenuRepositoryImpl
import com.ralnotra.repository.menu.datasources.MenuRemoteConfigDataSource
import com.ralnotra.repository.onboarding.datasources.OnboardingSharedStorageDataSourceImpl
import com.ralnotra.repository.order.datasources.C3MopNetworkDataSourceImpl
import com.ralnotra.repository.payments.datasources.PaymentsRemoteConfigDataSourceImpl
import com.ralnotra.repository.remotestring.datasources.CachedStringDataSourceImpl
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilderImpl
import com.ralnotra.repository.service.datasources.UserReviewRemoteConfigDataSourceImpl
import com.ralnotra.repository.smartwebview.SmartWebViewRepository
import com.telnevel.revolver.RevolverErrorHandler
import io.ktor.client.HttpClient
import kotlin.time.Clock
import kotlinx.coroutines.GlobalScope
import kotlinx.datetime.TimeZone
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

// Koin definition bodies; the index selects which dependency is built.
class KoinBeanLambdaThirteen(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Koin calls this with the scope doing the resolution and the parameters given at the request
     * site. It returns the built object as Any, so the type it is exposed under is decided where
     * the definition is registered.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Indices 0 through 28 each map to one class. Every other value, including negatives and
        // anything above 28, falls to the else branch and builds C3DealstackRepositoryImpl, so an
        // unexpected index yields that repository instead of an error.
        return when (index) {
            // A null qualifier requests the unqualified RemoteConfig definition, and the null
            // second argument passes no parameters. Most lookups below follow the same pattern.
            0 -> MarketRemoteConfigDataSourceImpl(
                remoteConfig = scope.get<RemoteConfig>(null, null)
            )

            // Resolves the HttpClient registered under the MeApiClient name rather than the
            // unqualified one. The string must match the registration exactly, or the lookup fails
            // or finds a different client.
            1 -> MEDSDataSourceImpl(
                aDapDiHttpClient = scope.get<HttpClient>(named("MeApiClient"), null)
            )

            // The three collaborators are resolved in the order written. If any one has no
            // definition, construction never starts.
            2 -> MenuRepositoryImpl(
                aDapDiMenuRemoteConfigDataSource = scope.get<MenuRemoteConfigDataSource>(null, null),
                aDapDiNavigationLinkMapper = scope.get<NavigationLinkMapper>(null, null),
                aDapDiKmmRouteBuilder = scope.get<KmmRouteBuilder>(null, null)
            )

            // Uses the unqualified SharedStorage definition, the same one index 7 receives.
            3 -> OnboardingSharedStorageDataSourceImpl(
                aDapDiSharedStorage = scope.get<SharedStorage>(null, null)
            )

            // The Function0<String> under the C3BaseUrl name gives the data source a function that
            // produces the base URL, not a fixed string. It is paired with the C3ApiClient
            // HttpClient, and index 27 resolves exactly the same pair.
            4 -> C3MopNetworkDataSourceImpl(
                getHelixBaseUrl = scope.get<Function0<String>>(named("KoinNames.Api.C3BaseUrl"), null),
                cashApiClient = scope.get<HttpClient>(named("C3ApiClient"), null)
            )

            // API_JSON_HANDLER is a top-level value passed straight in, so this client's JSON
            // handling cannot be replaced through Koin. Only the logging plugin builder and the
            // feature toggles come from the scope.
            5 -> GeolocationApiClient(
                jsonHandler = API_JSON_HANDLER,
                crashlyticsLoggingPluginBuilder = scope.get<CrashlyticsLoggingPluginBuilder>(null, null),
                featureToggles = scope.get<FeatureToggles>(null, null)
            )

            // Like indices 0, 9, 11 and 22, this depends only on the unqualified RemoteConfig.
            // Index 10 is the branch that constructs a RemoteConfigImpl.
            6 -> PaymentsRemoteConfigDataSourceImpl(
                aDapDiRemoteConfig = scope.get<RemoteConfig>(null, null)
            )

            // Shares the unqualified SharedStorage with index 3.
            7 -> CachedStringDataSourceImpl(
                sharedStorage = scope.get<SharedStorage>(null, null)
            )

            // Clock.System and TimeZone.currentSystemDefault() are supplied directly rather than
            // resolved. The zone is read once when this branch runs, so the instance keeps that
            // zone even if the device setting changes later.
            8 -> RestaurantContentBuilderImpl(
                remoteStringRepository = scope.get<RemoteStringRepository>(null, null),
                localTimeFormatter = scope.get<LocalTimeFormatter>(null, null),
                clock = Clock.System,
                timeZone = TimeZone.currentSystemDefault()
            )

            // Needs only RemoteConfig, resolved unqualified.
            9 -> UserReviewRemoteConfigDataSourceImpl(
                aDapDiRemoteConfig = scope.get<RemoteConfig>(null, null)
            )

            // Builds the RemoteConfigImpl from a RemoteConfigProvider taken from the scope,
            // together with the fixed API_JSON_HANDLER.
            10 -> RemoteConfigImpl(
                remoteConfigProvider = scope.get<RemoteConfigProvider>(null, null),
                jsonHandler = API_JSON_HANDLER
            )

            // Needs only RemoteConfig, resolved unqualified.
            11 -> CurrencyFormatterRemoteConfigDataSourceImpl(
                aDapDiRemoteConfig = scope.get<RemoteConfig>(null, null)
            )

            // Combines authentication, consent, permission and advertisement dependencies, all
            // resolved by type. AdvertisementRepository is whatever that type is bound to; index
            // 25 is where AdvertisementRepositoryImpl is constructed.
            12 -> ActionCardValidationImpl(
                aDapDiAuthenticationRepository = scope.get<AuthenticationRepository>(null, null),
                aDapDiConsentStateHolder = scope.get<ConsentStateHolder>(null, null),
                aDapDiPermissionHandler = scope.get<PermissionHandler>(null, null),
                aDapDiAdvertisementRepository = scope.get<AdvertisementRepository>(null, null)
            )

            // Eight collaborators are resolved by type with no parameters. The error handler is
            // different: it is resolved with KoinParametersDefinition(4) as its parameters
            // definition, so RevolverErrorHandler receives whatever that object supplies.
            13 -> C3DealsViewModel(
                c3DealsRepository = scope.get<C3DealsRepository>(null, null),
                remoteStringRepository = scope.get<RemoteStringRepository>(null, null),
                c3PointsStateHolder = scope.get<C3PointsStateHolder>(null, null),
                navigation = scope.get<Navigation>(null, null),
                c3DealsNoContentMessageBuilder = scope.get<C3DealsNoContentMessageBuilder>(null, null),
                analyticsRepository = scope.get<AnalyticsRepository>(null, null),
                c3DealsListBuilder = scope.get<C3DealsListBuilder>(null, null),
                restaurantRepository = scope.get<C3RestaurantRepository>(null, null),
                errorHandler = scope.get<RevolverErrorHandler>(
                    null,
                    KoinParametersDefinition(4)
                )
            )

            // The HttpClient comes from the AuthenticatedDsApiClient name, not the unqualified
            // client. WalletRemoteConfigDataSource is resolved by type, and index 22 is where
            // WalletRemoteConfigDataSourceImpl is built.
            14 -> WalletApiImplementation(
                client = scope.get<HttpClient>(named("AuthenticatedDsApiClient"), null),
                mopApiConfig = scope.get<MopApiConfig>(null, null),
                walletRemoteConfigDataSource = scope.get<WalletRemoteConfigDataSource>(null, null),
                crashlytics = scope.get<Crashlytics>(null, null)
            )

            // Needs only ImageUrlBuilder.
            15 -> McmOfferBuilderImpl(
                imageUrlBuilder = scope.get<ImageUrlBuilder>(null, null)
            )

            // This is the only branch that reads holder. healthCheckerManagerProvider is a
            // Function1 taken from the request parameters; if none was passed, it throws
            // DefinitionParameterException naming the missing type. Every request for this
            // definition must therefore supply that parameter, and because only the raw Function1
            // class is checked, any one-argument function is accepted.
            16 -> DefaultErrorHandler(
                featureToggles = scope.get<FeatureToggles>(null, null),
                aDapDiAuthenticationHandler = scope.get<AuthenticationHandler>(null, null),
                aDapDiC3AuthHandler = scope.get<C3AuthHandler>(null, null),
                crashlytics = scope.get<Crashlytics>(null, null),
                firebaseAnalytics = scope.get<FirebaseAnalytics>(null, null),
                errorCodeMapper = scope.get<ErrorCodeMapper>(null, null),
                errorMessageBuilder = scope.get<ErrorMessageBuilder>(null, null),
                errorTimerContentBuilder = scope.get<ErrorTimerContentBuilder>(null, null),
                healthCheckerManagerProvider = holder.getOrNull(Function1::class)
                    ?: throw DefinitionParameterException("No value found for type '${Function1::class.getFullName()}'")
            )

            // Combines the DeviceIdRepository with the MarketStateHolder, both unqualified.
            17 -> DeviceIdDataProviderImpl(
                deviceIdRepository = scope.get<DeviceIdRepository>(null, null),
                aDapDiMarketStateHolder = scope.get<MarketStateHolder>(null, null)
            )

            // Needs only DealsRepository, resolved by type.
            18 -> MopDealsProviderImpl(
                dealsRepository = scope.get<DealsRepository>(null, null)
            )

            // The route guards come from scope.buildAllScreenRouteGuards and
            // scope.buildBaseRouteGuards, which run against this scope each time the branch
            // executes. GlobalScope, Clock.System and the current time zone are passed in
            // directly, so they cannot be replaced through Koin. The remaining collaborators are
            // fetched in order, and any missing one aborts construction.
            19 -> NavigationImpl(
                parametersSerializer = scope.get<RouteParametersSerializer>(null, null),
                screenRouteGuardsBuilder = scope.buildAllScreenRouteGuards(),
                baseRouteGuards = scope.buildBaseRouteGuards(),
                navigationViewStackHelper = scope.get<NavigationViewStackHelper>(null, null),
                kmmRouteBuilder = scope.get<KmmRouteBuilder>(null, null),
                aDapDiNavigationLinkMapper = scope.get<NavigationLinkMapper>(null, null),
                firebaseAnalytics = scope.get<FirebaseAnalytics>(null, null),
                navigationPerformanceTracker = scope.get<NavigationPerformanceTracker>(null, null),
                openRouteForResultHandler = scope.get<OpenRouteForResultHandler>(null, null),
                crashlytics = scope.get<Crashlytics>(null, null),
                kochavaAnalytics = scope.get<KochavaAnalytics>(null, null),
                aDapDiActivityRepository = scope.get<ActivityRepository>(null, null),
                notificationParser = scope.get<NotificationParser>(null, null),
                aDapDiMedsLinkResolver = scope.get<MEDSLinkResolver>(null, null),
                dispatcherIO = GlobalScope,
                clock = Clock.System,
                timeZone = TimeZone.currentSystemDefault()
            )

            // Wraps the InvoiceFormSubmitValidator, resolved by type.
            20 -> InvoiceFieldEditedValidatorImpl(
                validator = scope.get<InvoiceFormSubmitValidator>(null, null)
            )

            // Needs only SmartWebViewRepository.
            21 -> SmartWebViewUrlValidatorImpl(
                aDapDiSmartWebViewRepository = scope.get<SmartWebViewRepository>(null, null)
            )

            // Reads both RemoteConfig and FeatureToggles, unlike the other remote-config data
            // sources, which take RemoteConfig alone.
            22 -> WalletRemoteConfigDataSourceImpl(
                aDapDiRemoteConfig = scope.get<RemoteConfig>(null, null),
                aDapDiFeatureToggles = scope.get<FeatureToggles>(null, null)
            )

            // Needs only the InternalPasswordValidator.
            23 -> FormSubmitEntryValidatorImpl(
                passwordValidator = scope.get<InternalPasswordValidator>(null, null)
            )

            // The only branch with no dependencies; it reads neither scope nor holder.
            24 -> ActivityUuidGeneratorImpl()
            // The three advertisement data sources are resolved by type and passed with the market
            // state, link mapper and date formatter. The time zone is captured once at
            // construction, and the clock is the system clock rather than a Koin definition.
            25 -> AdvertisementRepositoryImpl(
                aDapDiAdvertisementApiDataSource = scope.get<AdvertisementApiDataSource>(
                    null,
                    null
                ),
                aDapDiAdvertisementSharedStorageDataSource = scope.get<AdvertisementSharedStorageDataSource>(
                    null,
                    null
                ),
                aDapDiAdvertisementRemoteConfigDataSource = scope.get<AdvertisementRemoteConfigDataSource>(
                    null,
                    null
                ),
                aDapDiMarketStateHolder = scope.get<MarketStateHolder>(null, null),
                navigationLinkMapper = scope.get<NavigationLinkMapper>(null, null),
                localDateFormatterWithRC = scope.get<LocalDateFormatterWithRC>(null, null),
                timezone = TimeZone.currentSystemDefault(),
                clock = Clock.System,
                featureToggles = scope.get<FeatureToggles>(null, null)
            )

            // Needs only FirebaseAnalyticsProvider.
            26 -> Ga4AnalyticsAdapterImpl(
                firebaseAnalyticsProvider = scope.get<FirebaseAnalyticsProvider>(null, null)
            )

            // Uses the same C3BaseUrl function and C3ApiClient pair as index 4.
            27 -> C3ApiDataSourceImpl(
                getHelixBaseUrl = scope.get<Function0<String>>(named("KoinNames.Api.C3BaseUrl"), null),
                cashApiClient = scope.get<HttpClient>(named("C3ApiClient"), null)
            )

            // Needs only BagLocalStorage, resolved by type.
            28 -> MutableBagStateHandlerImpl(
                localStorage = scope.get<BagLocalStorage>(null, null)
            )

            else -> C3DealstackRepositoryImpl(
                c3LoyaltyDataSource = scope.get<C3LoyaltyDataSource>(null, null)
            )
        }
    }
}
