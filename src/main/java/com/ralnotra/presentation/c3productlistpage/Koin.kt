package com.ralnotra.presentation.c3productlistpage

import com.ralnotra.presentation.c3productlistpage.util.ProductListAnalyticsLogger
import com.ralnotra.presentation.c3productlistpage.util.ProductListDisplayBuilder
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepository
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.telnevel.revolver.RevolverErrorHandler
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The module stays private and is exposed only through the getter below, which returns this same
 * instance.
 */
private val c3ProductListPageModule = module {
    // Koin's viewModel definition scopes an instance to its owner, which holds its own params and
    // cached group.
    viewModel {
        C3ProductListPageViewModel(
            navigation = get<Navigation>(),
            analyticsRepository = get<AnalyticsRepository>(),
            restaurantMenuRepository = get<C3RestaurantMenuRepository>(),
            restaurantRepository = get<C3RestaurantRepository>(),
            errorHandler = get<
                RevolverErrorHandler<
                C3ProductListPageState,
                C3ProductListPageEffect,
                Throwable
                >
                >(),
            productListDisplayBuilder = get<ProductListDisplayBuilder>(),
            analyticsLogger = get<ProductListAnalyticsLogger>()
        )
    }
    // A factory builds a new, stateless instance on each resolution.
    factory { ProductListDisplayBuilder() }
    factory { ProductListAnalyticsLogger() }
}

val c3ProductListPageModuleInjection: Module get() = c3ProductListPageModule
