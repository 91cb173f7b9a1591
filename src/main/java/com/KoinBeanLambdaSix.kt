/*
 * Builds objects for a Koin dependency graph, one kind per definition, with the kind chosen by the
 * integer id fixed when the instance is created. It implements Function2 of Scope and
 * ParametersHolder, which is the shape Koin uses for a definition function with a Scope receiver,
 * so Koin calls invoke whenever that definition must produce a value. Each branch pulls its
 * collaborators from the calling scope by type with a null qualifier, then passes them to a
 * constructor. If a requested type is not defined in the graph, Koin throws and no object is
 * returned. View-model branches also fetch an error handler through a separately numbered
 * KoinDependencyResolver, and a few branches return another lookup's result instead of building
 * anything.
 */
package com

import app.gmal.mop.GmalMopApplicationInterface
import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.providers.BrazeProvider
import com.ralnotra.lib.location.LocationHandler
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.navigation.utils.UrlParameterSerializerImpl
import com.ralnotra.lib.networking.DeviceIdDataProvider
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.clients.UnauthenticatedPlexureApiClient
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.dif.DifHeaderProvider
import com.ralnotra.lib.networking.utils.dif.DifSigningProvider
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.networking.utils.plexure.PlatformPlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptor
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptorImpl
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.lib.sharedstorage.providers.EncryptedProviderImpl
import com.ralnotra.lib.stringutils.datasources.DateFormatterRemoteConfigDataSourceImpl
import com.ralnotra.lib.validation.password.InternalPasswordValidatorImpl
import com.ralnotra.presentation.account.AccountViewModel
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelper
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.accounttransfer.AccountTransferViewModel
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import com.ralnotra.presentation.advertisement.utils.AdvertisementAnalyticsHelperImpl
import com.ralnotra.presentation.c3addbirthday.C3AddBirthdayViewModel
import com.ralnotra.presentation.c3authhandler.C3AuthHandlerImpl
import com.ralnotra.presentation.c3consent.C3ConsentViewModel
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsViewModel
import com.ralnotra.presentation.c3deals.C3DealsNoContentMessageBuilder
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilderImpl
import com.ralnotra.presentation.mop.datasource.MopRemoteConfigDataSource
import com.ralnotra.presentation.mop.providers.MopNavigationProviderImpl
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.routeguards.FeatureFlagRouteGuard
import com.ralnotra.presentation.navigation.routeguards.MfaRouteGuard
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.MutableAccountStateHolder
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.datasources.RemoteConfigDataSourceImpl
import com.ralnotra.repository.authentication.utils.TokenBundleValidatorImpl
import com.ralnotra.repository.c3account.C3AccountRepository
import com.ralnotra.repository.c3consent.C3ConsentRepository
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.datasources.DealsRemoteConfigDataSource
import com.ralnotra.repository.deals.utils.DealsOfferBuilderImpl
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.initialization.datasources.PlatformRemoteConfigDataSourceImpl
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.restaurant.C3RestaurantRepositoryImpl
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantBundleCache
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantDataSource
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantLocalStorageDataSource
import com.ralnotra.repository.restaurant.stateHolders.MutableC3RestaurantStateHolder
import com.ralnotra.repository.restaurant.utils.C3PointOfDistributionValidationImpl
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilder
import com.ralnotra.repository.restaurant.utils.RestaurantPlatformHelper
import com.russhwolf.settings.Settings
import com.telnevel.revolver.RevolverErrorHandler
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions of several modules, selected by [id].
 */
@OptIn(ExperimentalTime::class)
class KoinBeanLambdaSix(val id: Int) : Function2<Scope, ParametersHolder, Any?> {

	/**
	 * The id is matched on every call, so one call yields exactly one object. Ids 0 through 28
	 * each have their own branch, and any other value, for example 29, 100 or -1, falls into the
	 * final branch. The return type is Any? because one function serves unrelated types, so the id
	 * given at construction must agree with the type Koin registered this definition under.
	 */
	override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
		return when (id) {
			// Takes no dependencies, so id 0 produces a new serializer on each call.
			0 -> UrlParameterSerializerImpl()
			1 -> {
				// Collaborators are fetched in one order but passed to the constructor in another
				// (mapper, repository, source, navigation). The explicitly typed locals let the
				// compiler reject an accidental swap between these four distinct types.
				val navigation: Navigation = scope.get(Navigation::class, null, null)
				val repository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
				val source: MopRemoteConfigDataSource = scope.get(MopRemoteConfigDataSource::class, null, null)
				val mapper: NavigationLinkMapper = scope.get(NavigationLinkMapper::class, null, null)
				MopNavigationProviderImpl(mapper, repository, source, navigation)
			}
			// The three lookups run left to right in argument order. A null qualifier selects the
			// unnamed definition of each type.
			2 -> FeatureFlagRouteGuard(scope.get(FeatureToggles::class, null, null), scope.get(NavigationViewStackHelper::class, null, null), scope.get(KmmRouteBuilder::class, null, null))
			// Resolves the definition registered for MutableAccountStateHolder and returns it
			// typed as AccountStateHolder. Code asking for the read-only type therefore gets
			// whatever Koin holds for the mutable one. Whether that is one shared object or a new
			// one per call depends on how MutableAccountStateHolder is defined.
			3 -> scope.get<AccountStateHolder>(MutableAccountStateHolder::class, null, null)
			// Clock.System is the real system clock and is passed directly rather than looked up.
			// The validator therefore always sees wall-clock time, and no Koin definition can
			// substitute a different clock for it.
			4 -> TokenBundleValidatorImpl(Clock.System)
			// Only the remote-config data source comes from the scope. The clock is again the
			// system clock.
			5 -> DealsOfferBuilderImpl(scope.get(DealsRemoteConfigDataSource::class, null, null), Clock.System)
			6 -> PlatformRemoteConfigDataSourceImpl(scope.get(RemoteConfig::class, null, null))
			7 -> C3PointOfDistributionValidationImpl(Clock.System)
			// TimeZone.currentSystemDefault() is read at the moment this branch runs. The zone in
			// effect when this PlexureDeviceInfo is created is the value handed over, and a later
			// change to the system zone does not alter that value.
			8 -> PlexureDeviceInfo(scope.get(DeviceIdDataProvider::class, null, null), scope.get(PlatformPlexureDeviceInfo::class, null, null), Clock.System, TimeZone.currentSystemDefault())
			9 -> PlexureNetworkErrorInterceptorImpl(scope.get(HttpResponseBodyParser::class, null, null))
			// The Settings instance comes from the scope, so this provider works on whatever
			// Settings definition the graph supplies.
			10 -> EncryptedProviderImpl(scope.get(Settings::class, null, null))
			11 -> DateFormatterRemoteConfigDataSourceImpl(scope.get(RemoteConfig::class, null, null))
			12 -> InternalPasswordValidatorImpl()
			13 -> {
				val repository: AccountRepository = scope.get(AccountRepository::class, null, null)
				val repository1: AuthenticationRepository = scope.get(AuthenticationRepository::class, null, null)
				val handler: AuthenticationHandler = scope.get(AuthenticationHandler::class, null, null)
				val helper: AccountConsentFieldHelper = scope.get(AccountConsentFieldHelper::class, null, null)
				val navigation: Navigation = scope.get(Navigation::class, null, null)
				val analytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
				val repository2: DealsRepository = scope.get(DealsRepository::class, null, null)
				val helper1: NavigationViewStackHelper = scope.get(NavigationViewStackHelper::class, null, null)
				// KoinDependencyResolver(12) sits in the third argument, where Koin's get takes a
				// parameters definition. It therefore supplies the construction parameters for
				// this RevolverErrorHandler lookup. Each view-model branch passes its own number
				// (12 through 18), so the handlers they receive can be built from different
				// parameters.
				val handler1: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinDependencyResolver(12))
				// The constructor order (helper, repository, repository1, handler, helper1,
				// analytics, repository2, navigation, handler1) differs from the fetch order. The
				// arguments are positional, so any edit must follow AccountViewModel's parameter
				// list, not the lookup sequence above.
				AccountViewModel(helper, repository, repository1, handler, helper1, analytics, repository2, navigation, handler1)
			}
			14 -> {
				val repository: AccountRepository = scope.get(AccountRepository::class, null, null)
				val repository1: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
				val helper: AccountConsentFieldHelper = scope.get(AccountConsentFieldHelper::class, null, null)
				val analytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
				val handler: AuthenticationHandler = scope.get(AuthenticationHandler::class, null, null)
				val navigation: Navigation = scope.get(Navigation::class, null, null)
				val repository2: DealsRepository = scope.get(DealsRepository::class, null, null)
				// Uses resolver 13, so this view model's error handler is requested with
				// parameters distinct from the one in the branch above.
				val handler1: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinDependencyResolver(13))
				// The string repository is fetched second but passed sixth, after navigation. It
				// is matched by position to AccountDetailsViewModel's parameters.
				AccountDetailsViewModel(helper, repository, analytics, handler, navigation, repository1, repository2, handler1)
			}
			15 -> {
				val navigation: Navigation = scope.get(Navigation::class, null, null)
				val repository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
				val repository1: MarketRepository = scope.get(MarketRepository::class, null, null)
				val holder1: MarketStateHolder = scope.get(MarketStateHolder::class, null, null)
				val repository2: MenuRepository = scope.get(MenuRepository::class, null, null)
				val repository3: InitializationRepository = scope.get(InitializationRepository::class, null, null)
				val handler: AuthenticationHandler = scope.get(AuthenticationHandler::class, null, null)
				val repository4: AccountRepository = scope.get(AccountRepository::class, null, null)
				val repository5: AuthenticationRepository = scope.get(AuthenticationRepository::class, null, null)
				// Ten lookups in total. If any of them throws, no AccountTransferViewModel is
				// built, and the instances already created by earlier lookups stay with Koin.
				val handler1: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinDependencyResolver(14))
				AccountTransferViewModel(navigation, repository, repository1, holder1, repository2, repository3, handler, repository4, repository5, handler1)
			}
			// Returns the result of calling order() on the GmalMopApplicationInterface instance,
			// not the interface itself. The type registered for id 16 must match what order()
			// returns.
			16 -> scope.get<GmalMopApplicationInterface>(GmalMopApplicationInterface::class, null, null).order()
			17 -> {
				val repository: AccountRepository = scope.get(AccountRepository::class, null, null)
				val holder1: AccountStateHolder = scope.get(AccountStateHolder::class, null, null)
				val holder2: ConsentStateHolder = scope.get(ConsentStateHolder::class, null, null)
				val helper: RegistrationFieldHelper = scope.get(RegistrationFieldHelper::class, null, null)
				val repository1: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
				val navigation: Navigation = scope.get(Navigation::class, null, null)
				val analytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
				// Resolver 15 is used here. Both state holders are fetched by their read-only
				// types, so for accounts this goes through the id 3 branch when that is how
				// AccountStateHolder is registered.
				val handler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinDependencyResolver(15))
				AdditionalRegistrationViewModel(repository, holder1, holder2, navigation, helper, repository1, analytics, handler)
			}
			18 -> {
				val repository: AuthenticationRepository = scope.get(AuthenticationRepository::class, null, null)
				val builder: KmmRouteBuilder = scope.get(KmmRouteBuilder::class, null, null)
				val repository1: MenuRepository = scope.get(MenuRepository::class, null, null)
				val helper: NavigationViewStackHelper = scope.get(NavigationViewStackHelper::class, null, null)
				val repository2: OnboardingRepository = scope.get(OnboardingRepository::class, null, null)
				// The menu repository is passed before the route builder even though it is fetched
				// after it. The constructor's positional order governs.
				MfaRouteGuard(repository, repository1, builder, helper, repository2)
			}
			19 -> RemoteConfigDataSourceImpl(scope.get(RemoteConfig::class, null, null))
			// Returns a ScopedProviderLambda holding the current scope and the number 17 rather
			// than a resolved object. What it produces when later used is decided by that class,
			// using the scope captured here.
			20 -> ScopedProviderLambda(scope, 17)
			// Ten lookups run left to right in argument order. A missing definition for any of
			// them aborts the whole construction.
			21 -> C3RestaurantRepositoryImpl(scope.get(C3RestaurantDataSource::class, null, null), scope.get(LocationHandler::class, null, null), scope.get(MarketStateHolder::class, null, null), scope.get(PermissionHandler::class, null, null), scope.get(RestaurantRemoteConfigDataSource::class, null, null), scope.get(RestaurantPlatformHelper::class, null, null), scope.get(C3RestaurantLocalStorageDataSource::class, null, null), scope.get(C3RestaurantBundleCache::class, null, null), scope.get(MutableC3RestaurantStateHolder::class, null, null), scope.get(PointOfDistributionContentBuilder::class, null, null))
			22 -> {
				// API_JSON_HANDLER is a top-level value, not a scope lookup. Every client built by
				// this branch receives that same JSON handler object.
				val json = API_JSON_HANDLER
				val builder: CrashlyticsLoggingPluginBuilder = scope.get(CrashlyticsLoggingPluginBuilder::class, null, null)
				val configuration: PlatformConfiguration = scope.get(PlatformConfiguration::class, null, null)
				val holder1: MarketStateHolder = scope.get(MarketStateHolder::class, null, null)
				val provider: AkamaiSensorDataProvider = scope.get(AkamaiSensorDataProvider::class, null, null)
				val provider1: DifHeaderProvider = scope.get(DifHeaderProvider::class, null, null)
				val provider2: DifSigningProvider = scope.get(DifSigningProvider::class, null, null)
				val toggles: FeatureToggles = scope.get(FeatureToggles::class, null, null)
				val info: PlexureDeviceInfo = scope.get(PlexureDeviceInfo::class, null, null)
				val provider3: NetworkLocationProvider = scope.get(NetworkLocationProvider::class, null, null)
				val interceptor: PlexureNetworkErrorInterceptor = scope.get(PlexureNetworkErrorInterceptor::class, null, null)
				val source: NetworkRemoteConfigDataSource = scope.get(NetworkRemoteConfigDataSource::class, null, null)
				val environment: Environment = scope.get(Environment::class, null, null)
				// environment is passed before source although it is fetched after. Keep this
				// argument order matched to UnauthenticatedPlexureApiClient's parameter list,
				// since most of these types are distinct but the order is still positional.
				UnauthenticatedPlexureApiClient(json, builder, configuration, holder1, provider, provider1, provider2, toggles, info, provider3, interceptor, environment, source)
			}
			// Analytics, activity and strings are resolved in argument order, and all three must
			// be defined in the graph.
			23 -> AdvertisementAnalyticsHelperImpl(scope.get(FirebaseAnalytics::class, null, null), scope.get(ActivityRepository::class, null, null), scope.get(RemoteStringRepository::class, null, null))
			24 -> {
				// Here the error handler, using resolver 16, is fetched first, yet the constructor
				// takes it last, after the repository and navigation.
				val handler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinDependencyResolver(16))
				val repository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
				val navigation: Navigation = scope.get(Navigation::class, null, null)
				C3AddBirthdayViewModel(repository, navigation, handler)
			}
			// Four lookups in argument order. The authentication, analytics and account
			// repositories and the Braze provider must all resolve from this scope.
			25 -> C3AuthHandlerImpl(scope.get(C3AuthenticationRepository::class, null, null), scope.get(AnalyticsRepository::class, null, null), scope.get(C3AccountRepository::class, null, null), scope.get(BrazeProvider::class, null, null))
			26 -> {
				val repository: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
				val repository1: C3ConsentRepository = scope.get(C3ConsentRepository::class, null, null)
				val repository2: AnalyticsRepository = scope.get(AnalyticsRepository::class, null, null)
				val handler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinDependencyResolver(17))
				val navigation: Navigation = scope.get(Navigation::class, null, null)
				// errorHandler is passed by name, so it binds to that parameter wherever it sits.
				// The four positional arguments must still line up with the constructor's leading
				// parameters.
				C3ConsentViewModel(repository, repository1, repository2, navigation, errorHandler = handler)
			}
			27 -> {
				val repository: C3DealsRepository = scope.get(C3DealsRepository::class, null, null)
				val navigation: Navigation = scope.get(Navigation::class, null, null)
				val repository1: RemoteStringRepository = scope.get(RemoteStringRepository::class, null, null)
				val handler: RevolverErrorHandler = scope.get(RevolverErrorHandler::class, null, KoinDependencyResolver(18))
				// As in the consent branch, resolver 18 supplies the handler's parameters, and the
				// named errorHandler argument binds independently of position.
				C3DealDetailsViewModel(repository, navigation, repository1, errorHandler = handler)
			}
			// Needs only the string repository, for id 28.
			28 -> C3DealsNoContentMessageBuilder(scope.get(RemoteStringRepository::class, null, null))
			else -> C3DealsListBuilderImpl(scope.get(RemoteStringRepository::class, null, null))
		}
	}
}
