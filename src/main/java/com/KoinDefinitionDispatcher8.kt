/*
 * Supplies the object-building code for a set of Koin definitions through one class. Each instance
 * is a two-argument function taking a Koin Scope and a ParametersHolder, which is the same shape
 * Koin uses for a definition lambda, and its fixed kind picks which object a call builds. Almost
 * every branch pulls its dependencies from the scope by class, with a null qualifier, and passes
 * them to one constructor, so resolving one definition first triggers the definitions of its
 * dependencies. Three branches build nothing new and return an object the scope already resolves
 * under another declared type. Any kind outside 0 to 28 falls to the final branch.
 */
package com

import app.gmal.mop.analytics.order.v2.wallet.WalletEventBuilderImp
import app.gmal.mop.mcd.wallet.states.WalletStateHolder

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.FacebookAnalytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.FirebasePerformance
import com.ralnotra.lib.analytics.KochavaAnalyticsImpl
import com.ralnotra.lib.analytics.providers.KochavaAnalyticsProvider
import com.ralnotra.lib.jwt.JwtDecoder
import com.ralnotra.lib.mustache.MustacheStringFormatterProvider
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.QuavazaLinkMapper
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.navigation.utils.UrlParameterSerializer
import com.ralnotra.lib.networking.clients.GisGeolocationApiClient
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.stateholder.restaurant.C3RestaurantStateHolder
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.datasources.EnergyFormatterRemoteConfigDataSourceImpl
import com.ralnotra.lib.stringutils.energy.EnergyFormatter
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.presentation.mop.providers.MopPaymentProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.NavigationObservable
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFieldEditedValidator
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFormSubmitValidator
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceInputFieldHelper
import com.ralnotra.presentation.smartwebview.JsBridgeMessageBuilderImpl
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.repository.account.utils.FieldEditedEntryValidatorImpl
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.ralnotra.repository.activity.datasources.ActivityRemoteConfigDataSourceImpl
import com.ralnotra.repository.analytics.adapters.KochavaAnalyticsAdapterImpl
import com.ralnotra.repository.authentication.datasources.ds.DsTokenStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSource
import com.ralnotra.repository.authentication.utils.c3.C3PlexureTokenResponseDecoderImpl
import com.ralnotra.repository.bag.datasource.statehandler.BagStateHandler
import com.ralnotra.repository.bag.datasource.statehandler.MutableBagStateHandler
import com.ralnotra.repository.c3deals.C3PointsStateHolderImpl
import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSource
import com.ralnotra.repository.c3restaurantmenu.builder.ProductListContentBuilderImpl
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuRemoteConfigDataSource
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuRemoteConfigDataSourceImpl
import com.ralnotra.repository.config.ConfigRepository
import com.ralnotra.repository.config.utils.ConfigDateBuilderImpl
import com.ralnotra.repository.config.utils.ImageUrlBuilderImpl
import com.ralnotra.repository.deals.datasources.DealsRemoteConfigDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsSharedStorageDataSourceImpl
import com.ralnotra.repository.deals.datasources.PlatformRemoteConfigDataSourceKeys
import com.ralnotra.repository.geolocation.GeolocationRepositoryImpl
import com.ralnotra.repository.geolocation.datasource.GeolocationDataSource
import com.ralnotra.repository.geolocation.datasource.GeolocationRemoteConfigDatasource
import com.ralnotra.repository.geolocation.datasource.GeolocationSharedStorageDataSource
import com.ralnotra.repository.initialization.datasources.PerformanceDataSourceImpl
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSourceImpl
import com.ralnotra.repository.market.MarketRepositoryImpl
import com.ralnotra.repository.market.datasources.GeoIpRemoteDataSource
import com.ralnotra.repository.market.datasources.MarketLocalDataSource
import com.ralnotra.repository.market.datasources.MarketLocalDataSourceImpl
import com.ralnotra.repository.market.datasources.MarketRemoteDataSource
import com.ralnotra.repository.market.datasources.TextDirectionDataSource
import com.ralnotra.repository.market.models.MutableMarketStateHolder
import com.ralnotra.repository.onboarding.OnboardingRepositoryImpl
import com.ralnotra.repository.onboarding.datasources.OnboardingRemoteConfigDataSource
import com.ralnotra.repository.onboarding.datasources.OnboardingSharedStorageDataSource
import com.ralnotra.repository.onboarding.utils.PlatformPermissionHandler
import com.ralnotra.repository.order.datasources.C3OrderLocalStorageDataSourceImpl
import com.ralnotra.repository.payments.PaymentsRepository
import com.ralnotra.repository.remotestring.utils.MustacheStringFormatterImpl
import com.ralnotra.repository.restaurant.stateHolders.MutableC3RestaurantStateHolder
import com.ralnotra.repository.service.ServiceRepositoryImpl
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigDataSource
import com.ralnotra.repository.service.datasources.ServiceSharedStorageDataSource
import com.ralnotra.repository.service.datasources.UserReviewRemoteConfigDataSource
import com.ralnotra.repository.service.utils.VersionComparisonHelper
import com.telnevel.revolver.RevolverErrorHandler

import kotlin.time.Clock

import kotlinx.datetime.TimeZone

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions of several modules; [kind] selects which instance is built.
 */
class KoinDefinitionDispatcher8(val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Runs each time Koin asks this definition for an instance. Every scope.get here passes null
     * as the qualifier, and all but kind 16's error-handler lookup pass null parameters, so each
     * dependency is found by its class alone. Koin throws when a class has no definition, so a
     * failed lookup ends the branch before any constructor runs.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // kind is compared as a plain Int. For example, kind 6 reaches the market repository
        // branch, while 29, 100 or -1 all reach else.
        when (kind) {
            0 -> {
                val repository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
                val source: RestaurantMenuRemoteConfigDataSource =
                    scope.get(RestaurantMenuRemoteConfigDataSource::class, null, null)
                val formatter: EnergyFormatter = scope.get(EnergyFormatter::class, null, null)
                val formatter1: DefaultCurrencyFormatter = scope.get(DefaultCurrencyFormatter::class, null, null)
                // The two formatters, one for energy and one for currency, are passed after the
                // string repository and the menu remote-config source, in the order they were
                // looked up.
                return ProductListContentBuilderImpl(repository, source, formatter, formatter1)
            }
            1 -> {
                val repository: ConfigRepository = scope.get(ConfigRepository::class, null, null)
                return ImageUrlBuilderImpl(repository)
            }
            2 -> {
                val config: RemoteConfig = scope.get(RemoteConfig::class, null, null)
                val keys: PlatformRemoteConfigDataSourceKeys =
                    scope.get(PlatformRemoteConfigDataSourceKeys::class, null, null)
                // Both arguments are resolved by class. This source therefore gets the same
                // RemoteConfig object as kinds 5, 14, 19 and 24 whenever RemoteConfig resolves to
                // one instance.
                return DealsRemoteConfigDataSourceImpl(config, keys)
            }
            3 -> {
                val provider: KochavaAnalyticsProvider = scope.get(KochavaAnalyticsProvider::class, null, null)
                // The resolved provider is the only input. Kind 20 resolves the same provider type
                // for a different class.
                return KochavaAnalyticsImpl(provider)
            }
            4 -> {
                val source: GeolocationDataSource = scope.get(GeolocationDataSource::class, null, null)
                val datasource: GeolocationRemoteConfigDatasource =
                    scope.get(GeolocationRemoteConfigDatasource::class, null, null)
                val source1: GeolocationSharedStorageDataSource =
                    scope.get(GeolocationSharedStorageDataSource::class, null, null)
                // Clock.System is used directly rather than fetched from the scope. The repository
                // built here therefore always reads the system wall clock, and no container
                // definition of a clock can replace it. Kinds 9, 11 and 21 do the same.
                val system = Clock.System
                return GeolocationRepositoryImpl(source, datasource, source1, system)
            }
            5 -> {
                val config: RemoteConfig = scope.get(RemoteConfig::class, null, null)
                return RemoteConfigDataSourceImpl(config)
            }
            6 -> {
                val source: MarketRemoteDataSource = scope.get(MarketRemoteDataSource::class, null, null)
                val source1: GeoIpRemoteDataSource = scope.get(GeoIpRemoteDataSource::class, null, null)
                val source2: MarketLocalDataSource = scope.get(MarketLocalDataSource::class, null, null)
                val holder1: MutableMarketStateHolder = scope.get(MutableMarketStateHolder::class, null, null)
                val source3: TextDirectionDataSource = scope.get(TextDirectionDataSource::class, null, null)
                // The repository receives the mutable market state holder type, not a read-only
                // view. The five arguments go in lookup order.
                return MarketRepositoryImpl(source, source1, source2, holder1, source3)
            }
            7 -> {
                val source: OnboardingRemoteConfigDataSource =
                    scope.get(OnboardingRemoteConfigDataSource::class, null, null)
                val source1: OnboardingSharedStorageDataSource =
                    scope.get(OnboardingSharedStorageDataSource::class, null, null)
                val handler: PlatformPermissionHandler = scope.get(PlatformPermissionHandler::class, null, null)
                val analytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
                val analytics1: FacebookAnalytics = scope.get(FacebookAnalytics::class, null, null)
                val holder1: ConsentStateHolder = scope.get(ConsentStateHolder::class, null, null)
                // Two different permission types are resolved. The platform handler goes to the
                // constructor third and the generic handler goes last.
                val handler1: PermissionHandler = scope.get(PermissionHandler::class, null, null)
                // The seven arguments are in lookup order, with the two analytics objects and the
                // consent holder placed between the two permission handlers.
                return OnboardingRepositoryImpl(source, source1, handler, analytics, analytics1, holder1, handler1)
            }
            8 -> {
                val storage: SharedStorage = scope.get(SharedStorage::class, null, null)
                // Only shared storage is needed. Kind 27 and the else branch build other classes
                // over the same storage type.
                return C3OrderLocalStorageDataSourceImpl(storage)
            }
            9 -> {
                val holder1: AccountStateHolder = scope.get(AccountStateHolder::class, null, null)
                val rc: LocalDateFormatterWithRC = scope.get(LocalDateFormatterWithRC::class, null, null)
                val provider: MustacheStringFormatterProvider =
                    scope.get(MustacheStringFormatterProvider::class, null, null)
                val system = Clock.System
                // The zone is read when this branch runs. The formatter keeps the default zone of
                // that moment, and an instance that is already built does not see a later change
                // to the device default.
                val zone = TimeZone.currentSystemDefault()
                // Argument order differs from lookup order: the clock and zone go between the date
                // formatter and the mustache provider.
                return MustacheStringFormatterImpl(holder1, rc, system, zone, provider)
            }
            10 -> {
                // Builds nothing. It resolves the MutableC3RestaurantStateHolder definition and
                // returns that object typed as C3RestaurantStateHolder, so readers of the
                // read-only type share state with writers whenever that definition yields one
                // instance.
                return scope.get<C3RestaurantStateHolder>(MutableC3RestaurantStateHolder::class, null, null)
            }
            11 -> {
                val source: ServiceRemoteConfigDataSource =
                    scope.get(ServiceRemoteConfigDataSource::class, null, null)
                val mapper: NavigationLinkMapper = scope.get(NavigationLinkMapper::class, null, null)
                val helper: VersionComparisonHelper = scope.get(VersionComparisonHelper::class, null, null)
                val system = Clock.System
                // Device info has no lookup of its own. It is read from the resolved
                // PlatformConfiguration's deviceInfo property each time this branch runs.
                val deviceInfo: DeviceInfo =
                    scope.get<PlatformConfiguration>(PlatformConfiguration::class, null, null).deviceInfo
                val source1: ServiceSharedStorageDataSource =
                    scope.get(ServiceSharedStorageDataSource::class, null, null)
                val source2: UserReviewRemoteConfigDataSource =
                    scope.get(UserReviewRemoteConfigDataSource::class, null, null)
                // Constructor order differs from lookup order. The link mapper, resolved second,
                // is passed fifth, and the version helper moves up to second. Reordering the
                // lookups only changes which dependencies Koin builds first.
                return ServiceRepositoryImpl(source, helper, source1, source2, mapper, system, deviceInfo)
            }
            12 -> {
                val builder: KmmRouteBuilder = scope.get(KmmRouteBuilder::class, null, null)
                val serializer: UrlParameterSerializer = scope.get(UrlParameterSerializer::class, null, null)
                val toggles: FeatureToggles = scope.get(FeatureToggles::class, null, null)
                return QuavazaLinkMapper(builder, serializer, toggles)
            }
            13 -> {
                // The JSON handler is the imported top-level API_JSON_HANDLER value, not a scope
                // lookup, so every client built here shares it. Only the logging plugin builder
                // and the toggles come from the scope.
                return GisGeolocationApiClient(
                    API_JSON_HANDLER,
                    scope.get<CrashlyticsLoggingPluginBuilder>(CrashlyticsLoggingPluginBuilder::class, null, null),
                    scope.get<FeatureToggles>(FeatureToggles::class, null, null)
                )
            }
            14 -> {
                val config: RemoteConfig = scope.get(RemoteConfig::class, null, null)
                // Follows the same pattern as kinds 5, 19 and 24: one RemoteConfig is wrapped in a
                // different class.
                return EnergyFormatterRemoteConfigDataSourceImpl(config)
            }
            15 -> {
                // Like kind 10, this returns the resolved Navigation typed as
                // NavigationObservable. Observers and the navigation handed to kind 16's view
                // model are the same object whenever Navigation resolves to one instance.
                return scope.get<NavigationObservable>(Navigation::class, null, null)
            }
            16 -> {
                val navigation: Navigation = scope.get(Navigation::class, null, null)
                val repository: PaymentsRepository = scope.get(PaymentsRepository::class, null, null)
                val validator: InvoiceFieldEditedValidator = scope.get(InvoiceFieldEditedValidator::class, null, null)
                val validator1: InvoiceFormSubmitValidator = scope.get(InvoiceFormSubmitValidator::class, null, null)
                val provider: MopPaymentProvider = scope.get(MopPaymentProvider::class, null, null)
                val helper: InvoiceInputFieldHelper = scope.get(InvoiceInputFieldHelper::class, null, null)
                val repository1: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
                // This is the only lookup in the class that supplies a parameters definition.
                // ParametersDefinitionDispatcher(8) is passed so that the error-handler definition
                // receives the parameters it produces.
                val parameters = ParametersDefinitionDispatcher(8)
                val handler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, parameters)
                // The eight constructor arguments are in lookup order, with the error handler
                // last.
                return PaymentsInvoiceMethodViewModel(
                    navigation, repository, validator, validator1, provider,
                    helper, repository1, handler
                )
            }
            17 -> {
                val helper: PluginHelper = scope.get(PluginHelper::class, null, null)
                return JsBridgeMessageBuilderImpl(helper)
            }
            18 -> {
                val validator: FormSubmitEntryValidator = scope.get(FormSubmitEntryValidator::class, null, null)
                // The edited-field validator takes the submit validator as its only input, so it
                // depends on whichever FormSubmitEntryValidator definition the scope holds.
                return FieldEditedEntryValidatorImpl(validator)
            }
            19 -> {
                val config: RemoteConfig = scope.get(RemoteConfig::class, null, null)
                return ActivityRemoteConfigDataSourceImpl(config)
            }
            20 -> {
                val provider: KochavaAnalyticsProvider = scope.get(KochavaAnalyticsProvider::class, null, null)
                // Resolves the same provider type as kind 3 but builds an adapter class around it.
                return KochavaAnalyticsAdapterImpl(provider)
            }
            21 -> {
                val decoder: JwtDecoder = scope.get(JwtDecoder::class, null, null)
                val source: DsTokenStorageDataSource = scope.get(DsTokenStorageDataSource::class, null, null)
                val source1: PlexureConsumerStorageDataSource =
                    scope.get(PlexureConsumerStorageDataSource::class, null, null)
                val source2: PlexureDeviceStorageDataSource =
                    scope.get(PlexureDeviceStorageDataSource::class, null, null)
                val system = Clock.System
                // The five arguments are in lookup order: the JWT decoder, the three storage
                // sources, and then the system clock, which is taken directly as in kind 4.
                return C3PlexureTokenResponseDecoderImpl(decoder, source, source1, source2, system)
            }
            22 -> {
                // The third alias branch. It returns the MutableBagStateHandler definition's
                // object typed as BagStateHandler and builds nothing new.
                return scope.get<BagStateHandler>(MutableBagStateHandler::class, null, null)
            }
            23 -> {
                val source: C3LoyaltyDataSource = scope.get(C3LoyaltyDataSource::class, null, null)
                return C3PointsStateHolderImpl(source)
            }
            24 -> {
                val config: RemoteConfig = scope.get(RemoteConfig::class, null, null)
                // Another single-RemoteConfig wrapper, matching kinds 5, 14 and 19.
                return RestaurantMenuRemoteConfigDataSourceImpl(config)
            }
            25 -> {
                val holder1: WalletStateHolder = scope.get(WalletStateHolder::class, null, null)
                return WalletEventBuilderImp(holder1)
            }
            26 -> {
                // The only branch with no scope lookups. It cannot fail on a missing definition
                // and builds a fresh object every time it runs.
                return ConfigDateBuilderImpl()
            }
            27 -> {
                val storage: SharedStorage = scope.get(SharedStorage::class, null, null)
                // Wraps the same shared storage type as kind 8 and the else branch.
                return DealsSharedStorageDataSourceImpl(storage)
            }
            28 -> {
                val performance: FirebasePerformance = scope.get(FirebasePerformance::class, null, null)
                return PerformanceDataSourceImpl(performance)
            }
            else -> {
                val storage: SharedStorage = scope.get(SharedStorage::class, null, null)
                return MarketLocalDataSourceImpl(storage)
            }
        }
    }
}
