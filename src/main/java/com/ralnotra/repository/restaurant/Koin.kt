/*
 * Builds the Koin module that wires the restaurant repositories with their data sources, helpers
 * and state holder. Most bindings are factories, so each resolution creates a new object. The
 * bundle cache, the state holder and both repositories are singles, shared by everything resolved
 * from the same container. Constructor arguments come from get(), which resolves each one by its
 * parameter type, or by a string qualifier where several values share a type.
 */
package com.ralnotra.repository.restaurant

import com.ralnotra.lib.stateholder.restaurant.C3RestaurantStateHolder
import com.ralnotra.repository.restaurant.datasources.RestaurantNetworkDataSource
import com.ralnotra.repository.restaurant.datasources.RestaurantNetworkDataSourceImpl
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSourceImpl
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantBundleCache
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantBundleCacheImpl
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantDataSource
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantDataSourceImpl
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantLocalStorageDataSource
import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantLocalStorageDataSourceImpl
import com.ralnotra.repository.restaurant.stateHolders.MutableC3RestaurantStateHolder
import com.ralnotra.repository.restaurant.stateHolders.MutableC3RestaurantStateHolderImpl
import com.ralnotra.repository.restaurant.utils.C3PointOfDistributionValidation
import com.ralnotra.repository.restaurant.utils.C3PointOfDistributionValidationImpl
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilder
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilderImpl
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilderImpl
import com.ralnotra.repository.restaurant.utils.RestaurantDistanceHelper
import com.ralnotra.repository.restaurant.utils.RestaurantDistanceHelperImpl
import com.ralnotra.repository.restaurant.utils.RestaurantTimeHelper
import com.ralnotra.repository.restaurant.utils.RestaurantTimeHelperImpl
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The restaurant finder reads ME2 through the authenticated client; the C3 restaurant and pod
 * calls go through the C3 client. One state holder serves both its read and its write type.
 */
val restaurantRepositoryModule = module {
    // Includes the platform module, so its RestaurantPlatformHelper binding can be resolved by the
    // definitions below.
    includes(platformKoin)
    factory<RestaurantRemoteConfigDataSource> { RestaurantRemoteConfigDataSourceImpl(get()) }
    // The three arguments are looked up by qualifier string, and resolution fails at runtime
    // unless a definition carries exactly that name.
    factory<RestaurantNetworkDataSource> {
        RestaurantNetworkDataSourceImpl(
            get(named("AuthenticatedPlexureApiClient")),
            get(named("KoinNames.Api.Me2BaseUrl")),
            get(named("KoinNames.Api.RestaurantApiKey")),
        )
    }
    factory<RestaurantDistanceHelper> { RestaurantDistanceHelperImpl(get()) }
    // Clock.System and the current system time zone are read each time this factory runs, so every
    // new helper takes the zone in effect when it is created.
    factory<RestaurantTimeHelper> { RestaurantTimeHelperImpl(get(), Clock.System, TimeZone.currentSystemDefault()) }
    factory<RestaurantContentBuilder> {
        RestaurantContentBuilderImpl(get(), get(), Clock.System, TimeZone.currentSystemDefault())
    }
    factory<PointOfDistributionContentBuilder> { PointOfDistributionContentBuilderImpl(get(), get(), get(), get()) }
    // Only a clock is passed, so this validator needs no other binding from the container.
    factory<C3PointOfDistributionValidation> { C3PointOfDistributionValidationImpl(Clock.System) }
    factory<C3RestaurantDataSource> { C3RestaurantDataSourceImpl(get(named("KoinNames.Api.C3BaseUrl")), get(named("C3ApiClient"))) }
    factory<C3RestaurantLocalStorageDataSource> { C3RestaurantLocalStorageDataSourceImpl(get()) }
    // Declared as a single, so every consumer shares one cache instance and sees the same stored
    // bundle.
    single<C3RestaurantBundleCache> { C3RestaurantBundleCacheImpl() }
    single<MutableC3RestaurantStateHolder> { MutableC3RestaurantStateHolderImpl() }
    // Returns the same object as the mutable binding, so writes made through
    // MutableC3RestaurantStateHolder are seen by anything injected with C3RestaurantStateHolder.
    single<C3RestaurantStateHolder> { get<MutableC3RestaurantStateHolder>() }
    // Its eight arguments are resolved by constructor parameter type, so any new parameter needs a
    // matching binding here or in another loaded module.
    single<RestaurantRepository> { RestaurantRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
    // As a single, its ten dependencies are resolved once, when the repository is first requested.
    single<C3RestaurantRepository> {
        C3RestaurantRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}

/**
 * Returns the same module object on every call rather than building a new one.
 */
fun getRestaurantRepositoryInjection(): Module = restaurantRepositoryModule
