/*
 * Holds the construction logic for Koin definitions across many repository and library modules,
 * with the integer given at construction picking which definition an instance stands for. Koin
 * calls invoke with the resolving Scope and the caller's ParametersHolder. The when block picks a
 * branch by caseIndex, touches that branch's module or scope value, then builds the result.
 * Dependencies come out of the same Scope by type and, where several beans share a type, by a
 * named qualifier. Only the fixed caseIndex is kept between calls, so most branches build a new
 * object on each call; index 6 returns an existing object and the else branch returns another
 * bean's call result.
 */
package com

import com.ralnotra.lib.c3consent.C3ConsentImpl
import com.ralnotra.lib.fraudcheck.AldabexImpl
import com.ralnotra.lib.jwt.JwtDecoder
import com.ralnotra.lib.localnotifications.LocalNotificationsImpl
import com.ralnotra.lib.location.LocationHandlerImpl
import com.ralnotra.lib.logging.CrashlyticsAntilogImpl
import com.ralnotra.repository.c3consent.datasources.C3ConsentRemoteConfigDataSourceImpl
import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepositoryImpl
import com.ralnotra.repository.config.datasources.ConfigApiDataSourceImpl
import com.ralnotra.repository.deals.datasources.DealsConsumerDataSourceImpl
import com.ralnotra.repository.deals.datasources.PlatformRemoteConfigDataSourceKeysImpl
import com.ralnotra.repository.dif.utils.NonceFormatterImpl
import com.ralnotra.repository.fraudcheckrepository.datasources.AldabexRemoteConfigsImpl
import com.ralnotra.repository.geolocation.datasource.GeolocationSharedStorageDataSourceImpl
import com.ralnotra.repository.initialization.datasources.LoggingRemoteConfigDataSourceImpl
import com.ralnotra.repository.market.datasources.GeoIpService
import com.ralnotra.repository.meds.DeferredDeepLinkHandlerImpl
import com.ralnotra.repository.menu.datasources.MenuRemoteConfigDataSourceImpl
import com.ralnotra.repository.onboarding.utils.PlatformPermissionHandlerImpl
import com.ralnotra.repository.order.C3_ORDER_REPOSITORY_SCOPE
import com.ralnotra.repository.order.datasources.OrderRemoteConfigDataSourceImpl
import com.ralnotra.repository.payments.PaymentsRepositoryImpl
import com.ralnotra.repository.places.PlacesRemoteConfigImpl
import com.ralnotra.repository.remotestring.datasources.RemoteStringDataSourceImpl
import com.ralnotra.repository.restaurant.RestaurantRepositoryImpl
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantLocalStorageDataSourceImpl
import com.ralnotra.repository.service.datasources.ServiceSharedStorageDataSourceImpl
import com.ralnotra.repository.smartwebview.SmartWebViewRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies of several modules, the one to run chosen by [caseIndex].
 * Each branch first reads the owning module's top-level value, then builds its instance.
 */
class KoinBeanLambdaSeven(
	val caseIndex: Int,
) : Function2<Scope, ParametersHolder, Any?> {
	/**
	 * The signature matches Koin's definition shape, a Scope plus a ParametersHolder returning the
	 * instance, so an instance of this class can be registered where a definition lambda is
	 * expected. No branch reads parameters, so values supplied at injection time do not reach any
	 * constructor.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = run {
		// Indexes 0 to 28 each map to one definition. Any other value, negative numbers included,
		// goes to the else branch instead of failing.
		when (caseIndex) {
			0 -> run {
				// Reading this top-level property forces the Kotlin file class that declares it to
				// be initialized before the instance is built. Every branch below starts the same
				// way.
				val koinDslModule = com.ralnotra.repository.c3consent.c3ConsentModule
				// Both null arguments mean no qualifier and no parameters. Koin therefore resolves
				// the unqualified RemoteConfig definition and throws if none is visible from this
				// scope.
				C3ConsentRemoteConfigDataSourceImpl(scope.get<com.ralnotra.lib.remoteconfig.RemoteConfig>(null, null))
			}
			1 -> run {
				val koinDslModule = com.ralnotra.repository.c3deals.module
				// The named qualifiers pick the URL provider and HTTP client for this API out of
				// several beans of the same types. The URL arrives as a function, so the data
				// source gets the string only when it calls it.
				com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSourceImpl(
					scope.get<Function0<String>>(org.koin.core.qualifier.named("KoinNames.Api.C3BaseUrl"), null),
					scope.get<io.ktor.client.HttpClient>(org.koin.core.qualifier.named("C3ApiClient"), null),
				)
			}
			2 -> run {
				val koinDslModule = com.ralnotra.repository.c3restaurantmenu.injectionModule
				// The clock is passed in directly as the system clock rather than resolved from
				// the scope. Swapping it for another clock therefore means changing this line, not
				// a module definition.
				C3RestaurantMenuRepositoryImpl(
					scope.get<com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuDataSource>(null, null),
					scope.get<com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuRemoteConfigDataSource>(null, null),
					scope.get<com.ralnotra.repository.c3restaurantmenu.stateHolders.MutableC3RestaurantMenuStateHolder>(null, null),
					scope.get<com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuCache>(null, null),
					kotlin.time.Clock.System,
				)
			}
			3 -> run {
				val koinDslModule = com.ralnotra.repository.config.configRepositoryModule
				// Uses the same two named beans, authenticated client and base-URL provider, as
				// index 5. A change to either registration affects both data sources.
				ConfigApiDataSourceImpl(
					scope.get<io.ktor.client.HttpClient>(org.koin.core.qualifier.named("AuthenticatedPlexureApiClient"), null),
					scope.get<Function0<String>>(org.koin.core.qualifier.named("KoinNames.Api.DifBaseUrl"), null),
				)
			}
			4 -> run {
				val koinDslModule = com.ralnotra.lib.c3consent.c3ConsentLibModule
				C3ConsentImpl(scope.get<com.ralnotra.lib.c3consent.OneTrustProvider>(null, null))
			}
			5 -> run {
				val koinDslModule = com.ralnotra.repository.deals.dealsRepositoryModule
				DealsConsumerDataSourceImpl(
					scope.get<io.ktor.client.HttpClient>(org.koin.core.qualifier.named("AuthenticatedPlexureApiClient"), null),
					scope.get<Function0<String>>(org.koin.core.qualifier.named("KoinNames.Api.DifBaseUrl"), null),
					scope.get<com.ralnotra.core.market.models.MarketStateHolder>(null, null),
				)
			}
			6 -> run {
				val koinDslModule = com.ralnotra.repository.deals.dealsRepositoryModule
				// There is no constructor call: the branch returns the object declaration itself.
				// Every resolution yields that same instance, whatever scope is used.
				PlatformRemoteConfigDataSourceKeysImpl
			}
			7 -> run {
				val koinDslModule = com.ralnotra.repository.dif.koin.difRepositoryModule
				// Takes no dependencies, so building it needs nothing from the scope.
				NonceFormatterImpl()
			}
			8 -> run {
				val koinDslModule = com.ralnotra.repository.fraudcheckrepository.fraudCheckRepositoryModule
				AldabexRemoteConfigsImpl(scope.get<com.ralnotra.lib.remoteconfig.RemoteConfig>(null, null))
			}
			9 -> run {
				val koinDslModule = com.ralnotra.repository.geolocation.geolocationRepositoryModule
				GeolocationSharedStorageDataSourceImpl(scope.get<com.ralnotra.lib.sharedstorage.SharedStorage>(null, null))
			}
			10 -> run {
				val koinDslModule = com.ralnotra.repository.initialization.initializationModule
				// This branch builds no concrete bean. It hands the current scope and the constant
				// 13 to ScopedDefinitionFactory and returns that object.
				ScopedDefinitionFactory(scope, 13)
			}
			11 -> run {
				val koinDslModule = com.ralnotra.repository.initialization.initializationModule
				LoggingRemoteConfigDataSourceImpl(scope.get<com.ralnotra.lib.remoteconfig.RemoteConfig>(null, null))
			}
			12 -> run {
				val koinDslModule = com.ralnotra.repository.market.marketPickerRepositoryModule
				// Resolves the unauthenticated client and two separately named string providers of
				// the same Function0<String> type. The qualifier text must match the registrations
				// exactly, or Koin throws.
				GeoIpService(
					scope.get<io.ktor.client.HttpClient>(org.koin.core.qualifier.named("UnauthenticatedPlexureApiClient"), null),
					scope.get<Function0<String>>(org.koin.core.qualifier.named("KoinNames.Api.Me2BaseUrl"), null),
					scope.get<Function0<String>>(org.koin.core.qualifier.named("KoinNames.Api.LegacyLocationApiKey"), null),
				)
			}
			13 -> run {
				val koinDslModule = com.ralnotra.repository.meds.medsRepositoryModule
				// The two lookups run in argument order. A missing provider fails before the
				// resolver is looked up.
				DeferredDeepLinkHandlerImpl(scope.get<com.ralnotra.lib.deferreddeeplink.DeferredDeepLinkProvider>(null, null), scope.get<com.ralnotra.repository.meds.utils.MEDSLinkResolver>(null, null))
			}
			14 -> run {
				val koinDslModule = com.ralnotra.repository.menu.menuRepositoryModule
				MenuRemoteConfigDataSourceImpl(scope.get<com.ralnotra.lib.remoteconfig.RemoteConfig>(null, null))
			}
			15 -> run {
				val koinDslModule = com.ralnotra.lib.fraudcheck.fraudCheckModule
				AldabexImpl(scope.get<com.ralnotra.lib.fraudcheck.provider.AldabexProvider>(null, null))
			}
			16 -> run {
				val koinDslModule = com.ralnotra.repository.onboarding.onboardingModule
				PlatformPermissionHandlerImpl()
			}
			17 -> run {
				// Reads a scope identifier constant rather than a module value. The RemoteConfig
				// lookup still goes through the scope Koin passed in.
				val orderRepositoryScope = C3_ORDER_REPOSITORY_SCOPE
				OrderRemoteConfigDataSourceImpl(scope.get<com.ralnotra.lib.remoteconfig.RemoteConfig>(null, null))
			}
			18 -> run {
				val koinDslModule = com.ralnotra.repository.payments.paymentsRepositoryModule
				// Three unqualified lookups, made in argument order. The repository receives
				// interface types, so the implementations it gets are decided by the other
				// definitions in the container.
				PaymentsRepositoryImpl(
					scope.get<com.ralnotra.repository.payments.datasources.PaymentsRemoteConfigDataSource>(null, null),
					scope.get<com.ralnotra.repository.payments.datasources.PaymentsSharedStorageDataSource>(null, null),
					scope.get<com.ralnotra.core.RemoteStringRepository>(null, null),
				)
			}
			19 -> run {
				val koinDslModule = com.ralnotra.repository.places.placesRepositoryModule
				PlacesRemoteConfigImpl(scope.get<com.ralnotra.lib.remoteconfig.RemoteConfig>(null, null))
			}
			20 -> run {
				val koinDslModule = com.ralnotra.repository.remotestring.koin.remoteStringRepositoryModule
				RemoteStringDataSourceImpl(
					scope.get<io.ktor.client.HttpClient>(org.koin.core.qualifier.named("UnauthenticatedPlexureApiClient"), null),
					scope.get<com.ralnotra.lib.remoteconfig.RemoteConfig>(null, null),
				)
			}
			21 -> run {
				val koinDslModule = com.ralnotra.repository.restaurant.restaurantRepositoryModule
				// Eight unqualified dependencies are resolved in argument order, and any one
				// missing makes the whole construction throw. MarketStateHolder is the same type
				// that index 5 also receives.
				RestaurantRepositoryImpl(
					scope.get<com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource>(null, null),
					scope.get<com.ralnotra.repository.restaurant.datasources.RestaurantNetworkDataSource>(null, null),
					scope.get<com.ralnotra.repository.restaurant.utils.RestaurantPlatformHelper>(null, null),
					scope.get<com.ralnotra.repository.restaurant.utils.RestaurantDistanceHelper>(null, null),
					scope.get<com.ralnotra.repository.restaurant.utils.RestaurantTimeHelper>(null, null),
					scope.get<com.ralnotra.core.market.models.MarketStateHolder>(null, null),
					scope.get<com.ralnotra.lib.permissions.PermissionHandler>(null, null),
					scope.get<com.ralnotra.lib.location.LocationHandler>(null, null),
				)
			}
			22 -> run {
				val koinDslModule = com.ralnotra.repository.restaurant.restaurantRepositoryModule
				C3RestaurantLocalStorageDataSourceImpl(scope.get<com.ralnotra.lib.sharedstorage.SharedStorage>(null, null))
			}
			23 -> run {
				val koinDslModule = com.ralnotra.repository.service.serviceRepositoryInjection
				ServiceSharedStorageDataSourceImpl(scope.get<com.ralnotra.lib.sharedstorage.SharedStorage>(null, null))
			}
			24 -> run {
				val koinDslModule = com.ralnotra.repository.smartwebview.smartWebViewRepositoryModule
				SmartWebViewRepositoryImpl(scope.get<com.ralnotra.repository.smartwebview.datasources.SmartWebViewRemoteConfigDataSource>(null, null))
			}
			25 -> run {
				val koinDslModule = com.ralnotra.lib.jwt.jwtLibInjections
				// The JSON handler is a shared top-level constant passed straight in, not a Koin
				// bean. A different handler cannot be given to this decoder through the scope.
				JwtDecoder(com.ralnotra.core.json.API_JSON_HANDLER)
			}
			26 -> run {
				val koinDslModule = com.ralnotra.lib.localnotifications.localNotificationsModule
				LocalNotificationsImpl(scope.get<com.ralnotra.lib.localnotifications.providers.LocalNotificationsProvider>(null, null))
			}
			27 -> run {
				val koinDslModule = com.ralnotra.lib.location.locationModule
				LocationHandlerImpl(
					scope.get<com.ralnotra.lib.location.LocationHandlerProvider>(null, null),
					scope.get<com.ralnotra.core.FeatureToggles>(null, null),
					kotlin.time.Clock.System,
				)
			}
			28 -> run {
				val koinDslModule = com.ralnotra.lib.logging.loggingLibraryModule
				CrashlyticsAntilogImpl(
					scope.get<com.ralnotra.lib.logging.utils.LoggingRemoteConfigDataSource>(null, null),
					scope.get<com.ralnotra.lib.logging.utils.LoggingToCrashlyticsProvider>(null, null),
				)
			}
			else -> run {
				val koinDslModule = app.gmal.mop.koin.mcmModule
				// Reached for every index outside 0 to 28. Instead of constructing anything, it
				// resolves the application interface and returns whatever its restaurantCatalog
				// call yields.
				scope.get<app.gmal.mop.GmalMopApplicationInterface>(null, null).restaurantCatalog()
			}
		}
	}
}
