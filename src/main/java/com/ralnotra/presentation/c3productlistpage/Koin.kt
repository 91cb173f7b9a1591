/*
 * Koin wiring for the product list screen: a view model plus two helpers, a display builder and an
 * analytics logger. Both helpers are factories, so each injection gets a new instance.
 */
package com.ralnotra.presentation.c3productlistpage

import com.ralnotra.presentation.c3productlistpage.util.ProductListAnalyticsLogger
import com.ralnotra.presentation.c3productlistpage.util.ProductListAnalyticsLoggerImpl
import com.ralnotra.presentation.c3productlistpage.util.ProductListDisplayBuilder
import com.ralnotra.presentation.c3productlistpage.util.ProductListDisplayBuilderImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val c3ProductListPageModule = module {
    // The error handler is resolved with the GenericError state constructor as a parameter,
    // letting it build that state from a failure.
    viewModel {
        C3ProductListPageViewModel(
            navigation = get(),
            analyticsRepository = get(),
            restaurantMenuRepository = get(),
            restaurantRepository = get(),
            productListDisplayBuilder = get(),
            analyticsLogger = get(),
            errorHandler = get { parametersOf(C3ProductListPageState::GenericError) }
        )
    }
    factory<ProductListDisplayBuilder> {
        ProductListDisplayBuilderImpl(
            contentBuilder = get()
        )
    }
    factory<ProductListAnalyticsLogger> {
        ProductListAnalyticsLoggerImpl(
            analyticsRepository = get(),
            currencyFormatter = get()
        )
    }
}

/**
 * Exposes the private module for registration elsewhere.
 */
val c3ProductListPageModuleInjection: Module get() = c3ProductListPageModule
