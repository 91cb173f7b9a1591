/*
 * Builds objects for a Koin container. Each instance is created with a fixed index, and each call
 * to invoke uses that index to pick one constructor call, whose arguments are pulled from the
 * given Scope. Most branches resolve each argument by its class alone. A few add a named qualifier
 * to choose one of several bindings of the same type, such as a particular HttpClient,
 * CoroutineScope or String-producing function. Some arguments do not come from the scope at all:
 * the system clock, the current system time zone, a top-level action code, and a static state
 * store factory. The index is the only state held, so an instance can be invoked any number of
 * times and always takes the same branch.
 */
package com

import app.gmal.mop.analytics.order.v2.WalletEventBuilder
import app.gmal.mop.datasources.NetworkRemoteConfigDataSourceImpl
import app.gmal.mop.datasources.WalletRemoteConfigDataSource
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.WalletImplementation
import app.gmal.mop.mcd.wallet.api.WalletApi
import app.gmal.mop.mcd.wallet.states.MutableWalletStateHolder
import app.gmal.mop.mcd.wallet.utils.PaymentCardValidator
import app.gmal.mop.state.StateStoreBuilder

import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FacebookAnalytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.location.LocationHandler
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.lib.networking.utils.HttpResponseBodyParserImpl
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.c3.C3HeaderProviderImpl
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider
import com.ralnotra.lib.networking.utils.networkhelper.NetworkConnectivityCheckerImpl
import com.ralnotra.lib.networking.utils.networkhelper.PlatformNetworkHelper
import com.ralnotra.lib.networking.utils.plexure.PlexureDeviceInfo
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.presentation.mop.datasource.MopRemoteConfigDataSourceImpl
import com.ralnotra.presentation.mop.providers.MopPaymentProviderImpl
import com.ralnotra.presentation.mop.providers.MopRemoteStringsProviderImpl
import com.ralnotra.presentation.navigation.routeguards.OfflineModeRouteGuard
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelperImpl
import com.ralnotra.presentation.navigation.utils.OpenRouteForResultHandlerImpl
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.datasources.AccountRemoteConfigDataSource
import com.ralnotra.repository.account.datasources.AccountRemoteConfigDataSourceImpl
import com.ralnotra.repository.account.datasources.AccountSharedStorageDataSourceImpl
import com.ralnotra.repository.account.utils.AccountResetPasswordLockDurationHelperImpl
import com.ralnotra.repository.activity.ActivityRepositoryImpl
import com.ralnotra.repository.activity.datasources.ActivityNetworkDataSource
import com.ralnotra.repository.activity.datasources.ActivityRemoteConfigDataSource
import com.ralnotra.repository.activity.datasources.ActivitySharedStorageDataSource
import com.ralnotra.repository.activity.utils.ActivityTimeHelper
import com.ralnotra.repository.activity.utils.ActivityUuidGenerator
import com.ralnotra.repository.activity.utils.activityPlatformActionCode
import com.ralnotra.repository.analytics.adapters.PlexureAnalyticsAdapterImpl
import com.ralnotra.repository.analytics.datasources.PlexureActivityNetworkDataSource
import com.ralnotra.repository.analytics.datasources.PlexureActivitySharedStorageDataSource
import com.ralnotra.repository.analytics.utils.UuidGenerator
import com.ralnotra.repository.analytics.utils.UuidGeneratorImpl
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.datasources.DeviceIdDataSource
import com.ralnotra.repository.authentication.datasources.RemoteConfigDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3ApiDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3DsTokenStorageDataSource
import com.ralnotra.repository.authentication.datasources.ds.DsTokenStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSource
import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategyImpl
import com.ralnotra.repository.authentication.strategies.C3PlexureAuthenticationStrategyImpl
import com.ralnotra.repository.authentication.utils.TokenBundleValidator
import com.ralnotra.repository.authentication.utils.c3.C3DsTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.c3.C3PlexureTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.c3.C3SessionStateHolder
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuCacheImpl
import com.ralnotra.repository.deals.DealsRepositoryImpl
import com.ralnotra.repository.deals.datasources.CampaignRemoteConfigDataSource
import com.ralnotra.repository.deals.datasources.DealsBurnLoyaltyPointsDataSource
import com.ralnotra.repository.deals.datasources.DealsConsumerDataSource
import com.ralnotra.repository.deals.datasources.DealsLoyaltyDataSource
import com.ralnotra.repository.deals.datasources.DealsOffersDataSource
import com.ralnotra.repository.deals.datasources.DealsRemoteConfigDataSource
import com.ralnotra.repository.deals.datasources.DealsSharedStorageDataSource
import com.ralnotra.repository.deals.datasources.DealsTimeDataSource
import com.ralnotra.repository.deals.utils.DealsOfferBuilder
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import com.ralnotra.repository.initialization.datasources.AnalyticsDataSourceImpl
import com.ralnotra.repository.initialization.utils.AccountMerchantIdUpdaterImpl
import com.ralnotra.repository.market.models.MutableMarketStateHolder
import com.ralnotra.repository.market.models.SelectedMarketAndLanguageImpl
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.order.C3OrderRepositoryImpl
import com.ralnotra.repository.order.OrderRepositoryImpl
import com.ralnotra.repository.order.datasources.C3MopNetworkDataSource
import com.ralnotra.repository.order.datasources.C3OrderLocalStorageDataSource
import com.ralnotra.repository.order.datasources.C3OrderRemoteConfigDataSource
import com.ralnotra.repository.order.datasources.C3TerminalOrderLocalStorageDataSource
import com.ralnotra.repository.order.datasources.OrderRemoteConfigDataSource
import com.ralnotra.repository.payments.PaymentsRepository
import com.ralnotra.repository.restaurant.datasources.RestaurantNetworkDataSourceImpl
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantDataSourceImpl
import com.ralnotra.repository.service.ServiceRepository

import io.ktor.client.HttpClient

import kotlin.time.Clock

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Koin definition bodies from several modules, selected by index.
class KoinBeanLambdaSixteen(val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The function shape Scope and ParametersHolder to a result matches Koin's definition function
     * type, so an instance can stand wherever a definition body is expected. Every lookup below
     * passes null as its parameters, so nothing from the ParametersHolder argument reaches the
     * resolved dependencies. Under Koin's rules, a get with no matching definition throws, so a
     * missing binding shows up as an exception from this call rather than as a null constructor
     * argument.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Indexes 0 through 28 each have their own branch. Any other value, whether 29, 100 or -1,
        // falls through to the final branch, which builds the reset-password lock duration helper
        // from Clock.System and the account remote config source. An out-of-range index therefore
        // yields that helper instead of failing.
        return when (definitionIndex) {
            0 -> AccountMerchantIdUpdaterImpl(p1.get(AccountRepository::class, null, null), p1.get(AuthenticationRepository::class, null, null), p1.get(MarketStateHolder::class, null, null))
            // Nothing is constructed here. Whatever the scope gives out for
            // MutableMarketStateHolder is returned as is, so callers of this branch share that
            // object. The lookup is typed Any? and then cast to a non-null type, so a null or a
            // value of another class makes the cast throw.
            1 -> p1.get<Any?>(MutableMarketStateHolder::class, null, null) as MutableMarketStateHolder
            2 -> {
                // Fetching into locals fixes the order of resolution. Any dependency that has not
                // been created yet is created in this order, before the repository's constructor
                // runs.
                val source: C3MopNetworkDataSource = p1.get(C3MopNetworkDataSource::class, null, null)
                val source1: C3OrderLocalStorageDataSource = p1.get(C3OrderLocalStorageDataSource::class, null, null)
                val source2: C3TerminalOrderLocalStorageDataSource = p1.get(C3TerminalOrderLocalStorageDataSource::class, null, null)
                val source3: C3OrderRemoteConfigDataSource = p1.get(C3OrderRemoteConfigDataSource::class, null, null)
                // Only a CoroutineScope bound under exactly this string matches. An unqualified
                // CoroutineScope binding is a different definition and is not used, and a misspelt
                // name throws at resolution.
                val scope1: CoroutineScope = p1.get(CoroutineScope::class, named("C3OrderRepositoryScope"), null)
                C3OrderRepositoryImpl(source, source1, source2, source3, scope1)
            }
            3 -> {
                // This branch needs the HttpClient bound under this name. It is a different
                // binding from the client that index 15 asks for under its own name.
                val client: HttpClient = p1.get(HttpClient::class, named("AuthenticatedPlexureApiClient"), null)
                // The lookup uses the raw Function0 class, and generic types are erased at
                // runtime, so the () -> String type is not checked here. The definitions under
                // both names must yield functions that return a String, or the failure appears
                // only when the function is called inside the data source.
                val function: () -> String = p1.get(Function0::class, named("KoinNames.Api.Me2BaseUrl"), null)
                val function1: () -> String = p1.get(Function0::class, named("KoinNames.Api.RestaurantApiKey"), null)
                RestaurantNetworkDataSourceImpl(client, function, function1)
            }
            // All ten collaborators come from unqualified lookups, evaluated left to right as
            // Kotlin evaluates arguments. Their creation order therefore follows the constructor's
            // parameter order.
            4 -> WalletImplementation(p1.get(MutableWalletStateHolder::class, null, null), p1.get(WalletApi::class, null, null), p1.get(WalletRemoteConfigDataSource::class, null, null), p1.get(PaymentCardValidator::class, null, null), p1.get(RemoteStringRepository::class, null, null), p1.get(Crashlytics::class, null, null), p1.get(FraudCheckRepository::class, null, null), p1.get(WalletEventBuilder::class, null, null), p1.get(RestaurantCatalogStateHolder::class, null, null), p1.get(PlatformConfiguration::class, null, null))
            // The deviceInfo property is read once, while this provider is being built, so the
            // provider receives that value rather than the PlatformConfiguration itself. The
            // remaining six arguments are resolved by class only.
            5 -> C3HeaderProviderImpl(p1.get<PlatformConfiguration>(PlatformConfiguration::class, null, null).deviceInfo, p1.get(NetworkLocationProvider::class, null, null), p1.get(NetworkRemoteConfigDataSource::class, null, null), p1.get(MarketStateHolder::class, null, null), p1.get(PlexureDeviceInfo::class, null, null), p1.get(AuthorizationTokenProvider::class, null, null), p1.get(AkamaiSensorDataProvider::class, null, null))
            6 -> MopRemoteStringsProviderImpl(p1.get(RemoteStringRepository::class, null, null))
            7 -> NavigationViewStackHelperImpl(p1.get(MenuRepository::class, null, null), p1.get(RouteParametersSerializer::class, null, null))
            8 -> AccountRemoteConfigDataSourceImpl(p1.get(RemoteConfig::class, null, null))
            9 -> {
                val source: ActivityNetworkDataSource = p1.get(ActivityNetworkDataSource::class, null, null)
                val source1: ActivitySharedStorageDataSource = p1.get(ActivitySharedStorageDataSource::class, null, null)
                val helper: ActivityTimeHelper = p1.get(ActivityTimeHelper::class, null, null)
                val handler: LocationHandler = p1.get(LocationHandler::class, null, null)
                val holder1: MarketStateHolder = p1.get(MarketStateHolder::class, null, null)
                // This value is read directly from a top-level declaration, not resolved from the
                // scope, so no binding can replace it.
                val actionCode = activityPlatformActionCode
                val generator: ActivityUuidGenerator = p1.get(ActivityUuidGenerator::class, null, null)
                val crashlytics: Crashlytics = p1.get(Crashlytics::class, null, null)
                val source2: ActivityRemoteConfigDataSource = p1.get(ActivityRemoteConfigDataSource::class, null, null)
                // The locals were fetched in one order but are passed in another; for example, the
                // UUID generator is resolved sixth but passed third. The constructor's parameter
                // order decides which argument is which, so any reordering must follow that
                // signature, not the list above.
                ActivityRepositoryImpl(source, source1, generator, helper, actionCode, handler, holder1, crashlytics, source2)
            }
            // The time zone is taken once, at the moment this adapter is built, and the adapter
            // keeps that zone object. Clock.System is passed directly, so time readings stay live
            // while the zone stays fixed.
            10 -> PlexureAnalyticsAdapterImpl(p1.get(PlexureActivityNetworkDataSource::class, null, null), p1.get(PlexureActivitySharedStorageDataSource::class, null, null), p1.get(MarketStateHolder::class, null, null), TimeZone.currentSystemDefault(), Clock.System, p1.get(UuidGenerator::class, null, null))
            11 -> {
                val source: C3ApiDataSource = p1.get(C3ApiDataSource::class, null, null)
                val source1: C3DsTokenStorageDataSource = p1.get(C3DsTokenStorageDataSource::class, null, null)
                val source2: NetworkRemoteConfigDataSource = p1.get(NetworkRemoteConfigDataSource::class, null, null)
                val holder1: C3SessionStateHolder = p1.get(C3SessionStateHolder::class, null, null)
                val decoder: C3DsTokenResponseDecoder = p1.get(C3DsTokenResponseDecoder::class, null, null)
                val validator: TokenBundleValidator = p1.get(TokenBundleValidator::class, null, null)
                // The constructor order differs from the fetch order: token storage first, then
                // the decoder, then the API source. Both the session state holder and the token
                // bundle validator come from the same unqualified bindings that index 21 also
                // resolves.
                C3DsAuthenticationStrategyImpl(source1, decoder, source, holder1, source2, validator)
            }
            // Index 12 builds the remote config source for networking on top of the RemoteConfig
            // binding. Indexes 8 and 27 wrap that same binding.
            12 -> NetworkRemoteConfigDataSourceImpl(p1.get(RemoteConfig::class, null, null))
            // The selected market and language view is derived from the market state holder alone.
            13 -> SelectedMarketAndLanguageImpl(p1.get(MarketStateHolder::class, null, null))
            // The currency formatter is resolved by its concrete class, DefaultCurrencyFormatter,
            // so a binding under an interface type would not match it.
            14 -> OrderRepositoryImpl(p1.get(OrderRemoteConfigDataSource::class, null, null), p1.get(DefaultCurrencyFormatter::class, null, null))
            // The explicit type arguments give each lookup its target type. The base URL function
            // and the client are each chosen by name, so both names must be registered exactly as
            // written.
            15 -> C3RestaurantDataSourceImpl(p1.get<() -> String>(Function0::class, named("KoinNames.Api.C3BaseUrl"), null), p1.get<HttpClient>(HttpClient::class, named("C3ApiClient"), null))
            // This branch has no dependencies, so every invocation with this index constructs a
            // fresh parser.
            16 -> HttpResponseBodyParserImpl()
            17 -> MopPaymentProviderImpl(p1.get(PaymentsRepository::class, null, null), p1.get(RemoteStringRepository::class, null, null))
            // This branch has no dependencies; each invocation constructs a new handler.
            18 -> OpenRouteForResultHandlerImpl()
            // Account storage is built over the SharedStorage binding. Its persistence depends
            // entirely on that shared instance.
            19 -> AccountSharedStorageDataSourceImpl(p1.get(SharedStorage::class, null, null))
            // This branch has no dependencies; each invocation constructs a new generator.
            20 -> UuidGeneratorImpl()
            21 -> {
                val source: C3ApiDataSource = p1.get(C3ApiDataSource::class, null, null)
                val source1: DsTokenStorageDataSource = p1.get(DsTokenStorageDataSource::class, null, null)
                val source2: PlexureConsumerStorageDataSource = p1.get(PlexureConsumerStorageDataSource::class, null, null)
                val source3: PlexureDeviceStorageDataSource = p1.get(PlexureDeviceStorageDataSource::class, null, null)
                val source4: DeviceIdDataSource = p1.get(DeviceIdDataSource::class, null, null)
                val source5: NetworkRemoteConfigDataSource = p1.get(NetworkRemoteConfigDataSource::class, null, null)
                val validator: TokenBundleValidator = p1.get(TokenBundleValidator::class, null, null)
                val holder1: C3SessionStateHolder = p1.get(C3SessionStateHolder::class, null, null)
                val source6: RemoteConfigDataSource = p1.get(RemoteConfigDataSource::class, null, null)
                val decoder: C3PlexureTokenResponseDecoder = p1.get(C3PlexureTokenResponseDecoder::class, null, null)
                // Ten collaborators are passed, with the unqualified RemoteConfigDataSource placed
                // seventh even though it was fetched ninth. As in the other multi-line branches,
                // the constructor signature governs the order.
                C3PlexureAuthenticationStrategyImpl(source, source1, source2, source3, source4, source5, source6, validator, holder1, decoder)
            }
            // The cache's only input is Clock.System, so any time-based behaviour in it follows
            // the real wall clock. No scope lookup happens here.
            22 -> RestaurantMenuCacheImpl(Clock.System)
            23 -> {
                val source: DealsRemoteConfigDataSource = p1.get(DealsRemoteConfigDataSource::class, null, null)
                val source1: DealsSharedStorageDataSource = p1.get(DealsSharedStorageDataSource::class, null, null)
                val source2: DealsOffersDataSource = p1.get(DealsOffersDataSource::class, null, null)
                val source3: DealsLoyaltyDataSource = p1.get(DealsLoyaltyDataSource::class, null, null)
                val source4: DealsConsumerDataSource = p1.get(DealsConsumerDataSource::class, null, null)
                val source5: DealsBurnLoyaltyPointsDataSource = p1.get(DealsBurnLoyaltyPointsDataSource::class, null, null)
                val source6: CampaignRemoteConfigDataSource = p1.get(CampaignRemoteConfigDataSource::class, null, null)
                val holder1: AccountStateHolder = p1.get(AccountStateHolder::class, null, null)
                val analytics: FirebaseAnalytics = p1.get(FirebaseAnalytics::class, null, null)
                val holder2: MarketStateHolder = p1.get(MarketStateHolder::class, null, null)
                val builder: DealsOfferBuilder = p1.get(DealsOfferBuilder::class, null, null)
                val builder1: ImageUrlBuilder = p1.get(ImageUrlBuilder::class, null, null)
                val analytics1: KochavaAnalytics = p1.get(KochavaAnalytics::class, null, null)
                // Clock.System and the zone below are not resolved from the scope. The zone is
                // captured once, when the repository is built, so a later device time zone change
                // does not reach this instance.
                val system = Clock.System
                val rc: LocalDateFormatterWithRC = p1.get(LocalDateFormatterWithRC::class, null, null)
                val zone = TimeZone.currentSystemDefault()
                val source7: DealsTimeDataSource = p1.get(DealsTimeDataSource::class, null, null)
                val toggles: FeatureToggles = p1.get(FeatureToggles::class, null, null)
                val crashlytics: Crashlytics = p1.get(Crashlytics::class, null, null)
                // The nineteen arguments do not follow the fetch order; for example, the time data
                // source, resolved late, goes in sixth. When adding or moving a dependency, match
                // the constructor rather than the list of locals.
                DealsRepositoryImpl(source, source1, source2, source3, source4, source7, source5, source6, holder1, analytics, holder2, builder, builder1, analytics1, system, rc, zone, toggles, crashlytics)
            }
            24 -> {
                val analytics: FirebaseAnalytics = p1.get(FirebaseAnalytics::class, null, null)
                val analytics1: FacebookAnalytics = p1.get(FacebookAnalytics::class, null, null)
                val crashlytics: Crashlytics = p1.get(Crashlytics::class, null, null)
                val analytics2: KochavaAnalytics = p1.get(KochavaAnalytics::class, null, null)
                val toggles: FeatureToggles = p1.get(FeatureToggles::class, null, null)
                val config: RemoteConfig = p1.get(RemoteConfig::class, null, null)
                // The RemoteConfig is passed before the feature toggles, although it is fetched
                // after them. The analytics, crash reporting and toggle objects are the same
                // unqualified bindings that index 23 resolves.
                AnalyticsDataSourceImpl(analytics, analytics1, crashlytics, analytics2, config, toggles)
            }
            // The state store comes from a static factory call with no scope lookups. What it
            // returns on repeated calls depends only on that factory.
            25 -> StateStoreBuilder.applicationStateStore()
            // The connectivity checker depends only on the platform network helper binding.
            26 -> NetworkConnectivityCheckerImpl(p1.get(PlatformNetworkHelper::class, null, null))
            // This branch wraps the RemoteConfig binding, just as indexes 8 and 12 do.
            27 -> MopRemoteConfigDataSourceImpl(p1.get(RemoteConfig::class, null, null))
            // The guard resolves the NavigationViewStackHelper interface, not a concrete class.
            // Whichever binding the scope holds for that type is the one injected.
            28 -> OfflineModeRouteGuard(p1.get(ServiceRepository::class, null, null), p1.get(MarketStateHolder::class, null, null), p1.get(KmmRouteBuilder::class, null, null), p1.get(NavigationViewStackHelper::class, null, null))
            else -> AccountResetPasswordLockDurationHelperImpl(Clock.System, p1.get(AccountRemoteConfigDataSource::class, null, null))
        }
    }
}
