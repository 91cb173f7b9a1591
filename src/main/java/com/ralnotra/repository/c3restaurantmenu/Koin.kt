/*
 * Registers the menu repository's data sources, cache, state holder, content builders and
 * repository with Koin. Data sources and builders are factories, built anew each time they are
 * resolved. The cache, state holder and repository are singletons shared by everything that
 * resolves them.
 */
package com.ralnotra.repository.c3restaurantmenu

import com.ralnotra.repository.c3restaurantmenu.builder.MenuSectionContentBuilder
import com.ralnotra.repository.c3restaurantmenu.builder.MenuSectionContentBuilderImpl
import com.ralnotra.repository.c3restaurantmenu.builder.ProductListContentBuilder
import com.ralnotra.repository.c3restaurantmenu.builder.ProductListContentBuilderImpl
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuCache
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuCacheImpl
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuDataSource
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuDataSourceImpl
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuRemoteConfigDataSource
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuRemoteConfigDataSourceImpl
import com.ralnotra.repository.c3restaurantmenu.stateHolders.C3RestaurantMenuStateHolder
import com.ralnotra.repository.c3restaurantmenu.stateHolders.MutableC3RestaurantMenuStateHolder
import com.ralnotra.repository.c3restaurantmenu.stateHolders.MutableC3RestaurantMenuStateHolderImpl
import kotlin.time.Clock
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The C3 menu calls go through the C3 client; one menu state holder serves both its read and its
 * write type, and one cache keeps the fetched menus.
 */
val injectionModule = module {
    factory<RestaurantMenuDataSource> {
        // The two named qualifiers are matched as literal strings, so definitions registered under
        // exactly these names must exist when this factory runs.
        RestaurantMenuDataSourceImpl(get(named("KoinNames.Api.C3BaseUrl")), get(named("C3ApiClient")), Clock.System)
    }
    factory<RestaurantMenuRemoteConfigDataSource> { RestaurantMenuRemoteConfigDataSourceImpl(get()) }
    single<RestaurantMenuCache> { RestaurantMenuCacheImpl(Clock.System) }
    single<MutableC3RestaurantMenuStateHolder> { MutableC3RestaurantMenuStateHolderImpl() }
    single<C3RestaurantMenuStateHolder> { get<MutableC3RestaurantMenuStateHolder>() }
    factory<MenuSectionContentBuilder> { MenuSectionContentBuilderImpl(get(), get(), Clock.System) }
    factory<ProductListContentBuilder> { ProductListContentBuilderImpl(get(), get(), get(), get()) }
    // As a singleton, the repository resolves its data sources only once. It keeps those first
    // factory instances for as long as the Koin context holds it, and it shares the single cache
    // and state holder.
    single<C3RestaurantMenuRepository> { C3RestaurantMenuRepositoryImpl(get(), get(), get(), get(), Clock.System) }
}

/**
 * Returns the same module instance on every call.
 */
@Suppress("unused")
fun getC3RestaurantMenuRepositoryInjection() = injectionModule
