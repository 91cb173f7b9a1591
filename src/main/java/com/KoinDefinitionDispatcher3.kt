/*
 * Builds the objects behind a set of Koin definitions from one class. Each
 * KoinDefinitionDispatcher3 holds an index, and when Koin calls it with a Scope and a
 * ParametersHolder, that index picks a single branch that produces one object. Most branches pull
 * every constructor dependency out of the Scope with get, so those types must already be
 * resolvable from that scope when the definition runs. Every view model here also requests a
 * RevolverErrorHandler, passing a numbered parameters object so that the handler's own definition
 * receives per-screen parameters. A few branches need no dependencies, return a ScopedProvider, or
 * hand back a value obtained from another resolved object instead of constructing one.
 */
package com

import app.gmal.mop.GmalMopApplicationInterface
import app.gmal.mop.koin.mcmModule
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.Payment

import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.providers.BrazeProvider
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.networking.DeviceIdDataProvider
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.clients.AuthenticatedPlexureApiClient
import com.ralnotra.lib.networking.clients.UnauthenticatedDsApiClient
import com.ralnotra.lib.networking.koin.networkLibModule
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.dif.DifHeaderProvider
import com.ralnotra.lib.networking.utils.dif.DifSigningProvider
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.networking.utils.plexure.PlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptor
import com.ralnotra.lib.networking.utils.plexure.PlexureTokenProvider
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.energy.EnergyFormatter
import com.ralnotra.presentation.c3authhandler.C3AuthHandler
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilderImpl
import com.ralnotra.presentation.c3dealsRewardsList.rewardsListModule
import com.ralnotra.presentation.c3dealsfulfillmentselection.C3DealsFulfillmentSelectionViewModel
import com.ralnotra.presentation.c3dealsfulfillmentselection.c3DealsFulfillmentSelectionModule
import com.ralnotra.presentation.c3dealspointshistory.C3DealsPointsHistoryViewModel
import com.ralnotra.presentation.c3dealspointshistory.c3DealsPointsHistoryModule
import com.ralnotra.presentation.c3deleteaccount.C3DeleteAccountViewModel
import com.ralnotra.presentation.c3deleteaccount.c3DeleteAccountModule
import com.ralnotra.presentation.c3editname.C3EditNameViewModel
import com.ralnotra.presentation.c3editname.c3EditNameModule
import com.ralnotra.presentation.c3home.C3HomeViewModel
import com.ralnotra.presentation.c3home.c3HomeModule
import com.ralnotra.presentation.c3login.C3LoginViewModel
import com.ralnotra.presentation.c3login.c3LoginModule
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorViewModel
import com.ralnotra.presentation.c3menuselector.c3MenuSelectorModule
import com.ralnotra.presentation.c3menuselector.util.MenuSectionDisplayBuilder
import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import com.ralnotra.presentation.c3mfa.c3MfaModule
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel
import com.ralnotra.presentation.c3mobilecode.c3MobileCodeModule
import com.ralnotra.presentation.c3moremenu.C3MoreMenuViewModel
import com.ralnotra.presentation.c3moremenu.c3MoreMenuModule
import com.ralnotra.presentation.c3order.models.c3OrderModelsModule
import com.ralnotra.presentation.c3order.utils.FulfillmentTrackerBuilderImpl
import com.ralnotra.presentation.c3orderbag.C3OrderBagViewModel
import com.ralnotra.presentation.c3orderbag.c3OrderBagModule
import com.ralnotra.presentation.c3orderdetails.c3OrderDetailsModule
import com.ralnotra.presentation.c3orderdetails.utils.C3OrderDetailsContentBuilderImpl
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.C3OrderFulfillmentOpeningHourViewModel
import com.ralnotra.presentation.c3orderfulfillmentopeninghour.c3OrderFulfillmentOpeningHourModule
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationViewModel
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.c3OrderFulfillmentPodLocationModule
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchViewModel
import com.ralnotra.presentation.c3orderfulfillmentsearch.c3OrderFulfillmentSearchModule
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import com.ralnotra.presentation.c3orderlocation.c3OrderLocationModule
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerViewModel
import com.ralnotra.presentation.c3orderstatustracker.c3OrderStatusTrackerModule
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.koin.navigationModule
import com.ralnotra.presentation.navigation.routeguards.ConsentRouteGuard
import com.ralnotra.presentation.navigation.routeguards.OnboardingRouteGuard
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDisplayBuilder
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.datasources.RemoteConfigDataSource
import com.ralnotra.repository.authentication.repositoryModule
import com.ralnotra.repository.authentication.utils.AuthorizationTokenProviderImpl
import com.ralnotra.repository.authentication.utils.MutablePlexureTokenStateHoldersImpl
import com.ralnotra.repository.bag.BagRepository
import com.ralnotra.repository.c3account.C3AccountRepository
import com.ralnotra.repository.c3consent.C3ConsentRepository
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.C3DealstackRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepository
import com.ralnotra.repository.initialization.initializationModule
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.order.C3OrderRepository
import com.ralnotra.repository.places.PlacesRepository
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantBundleCacheImpl
import com.ralnotra.repository.restaurant.restaurantRepositoryModule
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilder
import com.telnevel.revolver.RevolverErrorHandler

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, ParametersHolder, Any> lets an instance stand wherever a
 * definition of shape (Scope, ParametersHolder) -> Any is accepted. Because index is a val set at
 * construction, a given instance produces the same kind of object on every call. For example,
 * KoinDefinitionDispatcher3(12) always yields a C3LoginViewModel, and KoinDefinitionDispatcher3(6)
 * always yields a new C3RestaurantBundleCacheImpl.
 */
class KoinDefinitionDispatcher3(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Exactly one branch runs per call, and its last expression is the result, returned as Any, so
   * the concrete type is not visible at this boundary. Any get that finds no matching definition
   * throws, and the exception propagates out of invoke before the constructor runs. Indices
   * outside 0 to 28, such as 29 or -1, are not rejected and fall through to the else branch.
   */
  override fun invoke(parameters: Scope, it: ParametersHolder): Any = when (index) {
    0 -> {
      val koinModule: Module = rewardsListModule
      // Only RemoteStringRepository is needed. Each call constructs a fresh builder; whether Koin
      // hands out that same builder again depends on how the definition is registered, not on this
      // code.
      C3DealsListBuilderImpl(parameters.get<RemoteStringRepository>(null, null))
    }
    // Nothing is constructed in this branch. The application interface is resolved, and whatever
    // its delivery() returns at resolution time becomes the instance for this definition.
    1 -> {
      val koinModule: Module = mcmModule
      (parameters.get<GmalMopApplicationInterface>(null, null).delivery())
    }
    2 -> {
      val koinModule: Module = c3DealsFulfillmentSelectionModule
      // The first five arguments are positional, so these get calls must stay in the constructor's
      // parameter order; only errorHandler is named. The error handler is requested with
      // ErrorHandlerParameters(19) as its parameters definition, so the handler's definition is
      // given those parameters instead of none.
      C3DealsFulfillmentSelectionViewModel(parameters.get<BagRepository>(null, null),
          parameters.get<C3RestaurantRepository>(null, null),
          parameters.get<C3DealsRepository>(null, null), parameters.get<RemoteStringRepository>(null,
          null), parameters.get<Navigation>(null, null),
          errorHandler = parameters.get<RevolverErrorHandler>(null, ErrorHandlerParameters(19)))
    }
    3 -> {
      val koinModule: Module = navigationModule
      // Takes six positional collaborators. Three of them (KmmRouteBuilder,
      // NavigationViewStackHelper and OnboardingRepository) are the same types that the onboarding
      // guard in branch 18 resolves. This guard also needs the account, menu and authentication
      // repositories.
      ConsentRouteGuard(parameters.get<AccountRepository>(null, null),
          parameters.get<MenuRepository>(null, null), parameters.get<AuthenticationRepository>(null,
          null), parameters.get<KmmRouteBuilder>(null, null),
          parameters.get<NavigationViewStackHelper>(null, null),
          parameters.get<OnboardingRepository>(null, null))
    }
    4 -> {
      val koinModule: Module = repositoryModule
      // Wrapping ScopedProvider(parameters, 9) in lazy defers that lookup until the token provider
      // first reads the value, so it need not be resolvable when this object is built. Kotlin's
      // default lazy is synchronized: the first access runs the provider once and later reads
      // reuse the result, unless the first attempt throws, in which case the next read tries
      // again.
      AuthorizationTokenProviderImpl(lazy(ScopedProvider(parameters, 9)), parameters.get<Crashlytics>(null, null),
          parameters.get<RemoteConfigDataSource>(null, null))
    }
    5 -> {
      val koinModule: Module = initializationModule
      // The registered value is the ScopedProvider itself, bound to this scope with the number 12.
      // Nothing is resolved until that provider is used.
      ScopedProvider(parameters, 12)
    }
    6 -> {
      val koinModule: Module = restaurantRepositoryModule
      // Has no constructor dependencies, so this definition reads nothing from the scope and
      // cannot fail on a missing binding.
      C3RestaurantBundleCacheImpl()
    }
    7 -> {
      val koinModule: Module = networkLibModule
      // API_JSON_HANDLER is a top-level value passed in directly rather than resolved from the
      // scope, so binding a different JSON handler in Koin does not reach this client. The other
      // fourteen arguments are positional and resolved left to right. A missing binding for any of
      // them throws before the client is constructed.
      AuthenticatedPlexureApiClient(API_JSON_HANDLER, parameters.get<CrashlyticsLoggingPluginBuilder>(null,
          null), parameters.get<PlatformConfiguration>(null, null),
          parameters.get<MarketStateHolder>(null, null),
          parameters.get<AkamaiSensorDataProvider>(null, null),
          parameters.get<DifHeaderProvider>(null, null), parameters.get<DifSigningProvider>(null,
          null), parameters.get<PlexureTokenProvider>(null, null), parameters.get<FeatureToggles>(null,
          null), parameters.get<PlexureDeviceInfo>(null, null),
          parameters.get<NetworkLocationProvider>(null, null),
          parameters.get<PlexureNetworkErrorInterceptor>(null, null),
          parameters.get<Environment>(null, null),
          parameters.get<NetworkRemoteConfigDataSource>(null, null),
          parameters.get<HttpResponseBodyParser>(null, null)
      )
    }
    8 -> {
      val koinModule: Module = c3DealsPointsHistoryModule
      // Strings, navigation and analytics come from the scope, and the error handler is requested
      // with ErrorHandlerParameters(20). All four arguments are positional.
      C3DealsPointsHistoryViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<Navigation>(null, null), parameters.get<AnalyticsRepository>(null, null),
          parameters.get<RevolverErrorHandler>(null, ErrorHandlerParameters(20)))
    }
    9 -> {
      val koinModule: Module = c3DeleteAccountModule
      // Takes eight positional arguments. Besides account, consent and analytics repositories,
      // these include C3PointsStateHolder and BrazeProvider, so a deletion screen cannot be built
      // unless both of those are resolvable. The error handler uses ErrorHandlerParameters(21).
      C3DeleteAccountViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<Navigation>(null, null), parameters.get<C3AccountRepository>(null, null),
          parameters.get<C3ConsentRepository>(null, null),
          parameters.get<AnalyticsRepository>(null, null),
          parameters.get<C3PointsStateHolder>(null, null), parameters.get<BrazeProvider>(null, null),
          parameters.get<RevolverErrorHandler>(null, ErrorHandlerParameters(21)))
    }
    10 -> {
      val koinModule: Module = c3EditNameModule
      // Shares C3AccountRepository with the delete-account and more-menu branches. Its handler
      // parameters are ErrorHandlerParameters(22).
      C3EditNameViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<Navigation>(null, null), parameters.get<C3AccountRepository>(null, null),
          parameters.get<AnalyticsRepository>(null, null),
          parameters.get<RevolverErrorHandler>(null, ErrorHandlerParameters(22)))
    }
    11 -> {
      val koinModule: Module = c3HomeModule
      // Combines MenuRepository with C3AuthenticationRepository. The number 23 also appears in the
      // menu selector branch, but there it is wrapped in MenuErrorHandlerParameters, a different
      // type from the ErrorHandlerParameters used here.
      C3HomeViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<MenuRepository>(null, null),
          parameters.get<C3AuthenticationRepository>(null, null),
          parameters.get<Navigation>(null, null), parameters.get<RevolverErrorHandler>(null,
          ErrorHandlerParameters(23)))
    }
    12 -> {
      val koinModule: Module = c3LoginModule
      // C3AuthHandler is resolved here and again in the MFA branch. Whether both view models
      // receive one shared instance depends on how C3AuthHandler is registered.
      C3LoginViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<C3AuthenticationRepository>(null, null),
          parameters.get<Navigation>(null, null), parameters.get<AnalyticsRepository>(null, null),
          parameters.get<C3AuthHandler>(null, null), parameters.get<RevolverErrorHandler>(null,
          ErrorHandlerParameters(24)))
    }
    13 -> {
      val koinModule: Module = c3MenuSelectorModule
      // The error handler is requested with MenuErrorHandlerParameters(23) rather than
      // ErrorHandlerParameters. MenuSectionDisplayBuilder and two C3 repositories are resolved
      // positionally before it.
      C3MenuSelectorViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<Navigation>(null, null), parameters.get<C3RestaurantMenuRepository>(null,
          null), parameters.get<C3RestaurantRepository>(null, null),
          parameters.get<MenuSectionDisplayBuilder>(null, null),
          parameters.get<RevolverErrorHandler>(null, MenuErrorHandlerParameters(23)))
    }
    14 -> {
      val koinModule: Module = c3MfaModule
      // Takes seven positional arguments, with C3ConsentRepository placed before Navigation.
      // Handler parameters are ErrorHandlerParameters(25).
      C3MfaViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<C3AuthenticationRepository>(null, null),
          parameters.get<C3ConsentRepository>(null, null), parameters.get<Navigation>(null, null),
          parameters.get<AnalyticsRepository>(null, null), parameters.get<C3AuthHandler>(null, null),
          parameters.get<RevolverErrorHandler>(null, ErrorHandlerParameters(25)))
    }
    15 -> {
      val koinModule: Module = c3MobileCodeModule
      // Clock.System and a Duration of zero seconds are passed as fixed values rather than
      // resolved from the scope. Every instance therefore gets the live system clock and a zero
      // duration, regardless of Koin bindings. The error handler uses ErrorHandlerParameters(27).
      C3MobileCodeViewModel(parameters.get<C3DealstackRepository>(null, null),
          parameters.get<Navigation>(null, null), Clock.System, (0).toDuration(DurationUnit.SECONDS),
          parameters.get<C3PointsStateHolder>(null, null),
          errorHandler = parameters.get<RevolverErrorHandler>(null, ErrorHandlerParameters(27)))
    }
    16 -> {
      val koinModule: Module = mcmModule
      // Resolves by class object instead of by reified type. The lookup uses Order::class with no
      // qualifier and no parameters, and the result is returned typed as Payment.
      parameters.get<Payment>(Order::class, null, null)
    }
    17 -> {
      val koinModule: Module = c3MoreMenuModule
      // Seven positional arguments mix menu, authentication, account and analytics repositories.
      // The handler parameters are ErrorHandlerParameters(28).
      C3MoreMenuViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<Navigation>(null, null), parameters.get<MenuRepository>(null, null),
          parameters.get<C3AuthenticationRepository>(null, null),
          parameters.get<C3AccountRepository>(null, null),
          parameters.get<AnalyticsRepository>(null, null), parameters.get<RevolverErrorHandler>(null,
          ErrorHandlerParameters(28)))
    }
    18 -> {
      val koinModule: Module = navigationModule
      // Needs only onboarding state and the two navigation helpers, which are a subset of what
      // ConsentRouteGuard in branch 3 takes.
      OnboardingRouteGuard(parameters.get<OnboardingRepository>(null, null),
          parameters.get<KmmRouteBuilder>(null, null),
          parameters.get<NavigationViewStackHelper>(null, null))
    }
    19 -> {
      val koinModule: Module = repositoryModule
      // Constructed with no arguments, so it carries no scope dependencies.
      MutablePlexureTokenStateHoldersImpl()
    }
    20 -> {
      val koinModule: Module = initializationModule
      // Like branch 5, this returns a ScopedProvider over this scope, here built with the number
      // 19.
      ScopedProvider(parameters, 19)
    }
    21 -> {
      val koinModule: Module = networkLibModule
      // Shares API_JSON_HANDLER, the logging builder, platform configuration, market state,
      // feature toggles, the Akamai provider and network remote config with the authenticated
      // client in branch 7. In place of that client's DIF, token, device-info, location,
      // interceptor, environment and parser arguments, it takes a DeviceIdDataProvider. The
      // argument order also differs: FeatureToggles comes before AkamaiSensorDataProvider here,
      // but after it in branch 7.
      UnauthenticatedDsApiClient(API_JSON_HANDLER, parameters.get<CrashlyticsLoggingPluginBuilder>(null,
          null), parameters.get<PlatformConfiguration>(null, null),
          parameters.get<MarketStateHolder>(null, null),
          parameters.get<FeatureToggles>(null, null),
          parameters.get<AkamaiSensorDataProvider>(null, null),
          parameters.get<DeviceIdDataProvider>(null, null),
          parameters.get<NetworkRemoteConfigDataSource>(null, null))
    }
    22 -> {
      val koinModule: Module = c3OrderModelsModule
      // Resolves the restaurant repository, strings and PointOfDistributionContentBuilder, and is
      // not a view model, so it requests no error handler.
      FulfillmentTrackerBuilderImpl(parameters.get<C3RestaurantRepository>(null, null),
          parameters.get<RemoteStringRepository>(null, null),
          parameters.get<PointOfDistributionContentBuilder>(null, null))
    }
    23 -> {
      val koinModule: Module = c3OrderBagModule
      // The currency and energy formatters are resolved alongside the bag repository. The handler
      // parameters are ErrorHandlerParameters(29).
      C3OrderBagViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<Navigation>(null, null), parameters.get<BagRepository>(null, null),
          parameters.get<DefaultCurrencyFormatter>(null, null),
          parameters.get<EnergyFormatter>(null, null), parameters.get<RevolverErrorHandler>(null,
          ErrorHandlerParameters(29)))
    }
    24 -> {
      val koinModule: Module = c3OrderDetailsModule
      // Has no constructor dependencies, so nothing is read from the scope.
      C3OrderDetailsContentBuilderImpl()
    }
    25 -> {
      val koinModule: Module = c3OrderFulfillmentOpeningHourModule
      // From here to the else branch, error handlers are requested with
      // OrderErrorHandlerParameters numbered 0 to 4 instead of ErrorHandlerParameters. This branch
      // uses 0, and RestaurantDisplayBuilder comes first in its argument list.
      C3OrderFulfillmentOpeningHourViewModel(parameters.get<RestaurantDisplayBuilder>(null, null),
          parameters.get<C3RestaurantRepository>(null, null),
          parameters.get<RemoteStringRepository>(null, null),
          parameters.get<AnalyticsRepository>(null, null), parameters.get<Navigation>(null, null),
          parameters.get<RevolverErrorHandler>(null, OrderErrorHandlerParameters(0)))
    }
    26 -> {
      val koinModule: Module = c3OrderFulfillmentPodLocationModule
      // Same collaborators as the opening-hour view model except RestaurantDisplayBuilder, in a
      // different order. Handler parameters are OrderErrorHandlerParameters(1).
      C3OrderFulfillmentPodLocationViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<C3RestaurantRepository>(null, null),
          parameters.get<AnalyticsRepository>(null, null), parameters.get<Navigation>(null, null),
          parameters.get<RevolverErrorHandler>(null, OrderErrorHandlerParameters(1)))
    }
    27 -> {
      val koinModule: Module = c3OrderFulfillmentSearchModule
      // Both FirebaseAnalytics and AnalyticsRepository are resolved as separate collaborators,
      // along with PlacesRepository. Handler parameters are OrderErrorHandlerParameters(2).
      C3OrderFulfillmentSearchViewModel(parameters.get<Navigation>(null, null),
          parameters.get<C3RestaurantRepository>(null, null),
          parameters.get<PlacesRepository>(null, null),
          parameters.get<AnalyticsRepository>(null, null),
          parameters.get<FirebaseAnalytics>(null, null),
          parameters.get<RevolverErrorHandler>(null, OrderErrorHandlerParameters(2)))
    }
    28 -> {
      val koinModule: Module = c3OrderLocationModule
      // Takes eight positional arguments. FirebaseAnalytics sits second here but fifth in the
      // search view model, so each call must follow its own constructor's order. Handler
      // parameters are OrderErrorHandlerParameters(3).
      C3OrderLocationViewModel(parameters.get<RemoteStringRepository>(null, null),
          parameters.get<FirebaseAnalytics>(null, null), parameters.get<Navigation>(null, null),
          parameters.get<C3RestaurantRepository>(null, null),
          parameters.get<RestaurantDisplayBuilder>(null, null),
          parameters.get<RestaurantDirectionsBuilder>(null, null),
          parameters.get<AnalyticsRepository>(null, null), parameters.get<RevolverErrorHandler>(null,
          OrderErrorHandlerParameters(3)))
    }
    else -> {
      val koinModule: Module = c3OrderStatusTrackerModule
      // Built for every index not matched above. A dispatcher created with an unlisted index such
      // as 40 yields this view model rather than failing, and it uses
      // OrderErrorHandlerParameters(4).
      C3OrderStatusTrackerViewModel(parameters.get<C3OrderRepository>(null, null),
          parameters.get<Navigation>(null, null), parameters.get<RemoteStringRepository>(null, null),
          parameters.get<RestaurantDirectionsBuilder>(null, null),
          parameters.get<RevolverErrorHandler>(null, OrderErrorHandlerParameters(4)))
    }
  }
}
