/*
 * Registers the order wall's dependencies with Koin. It binds the menu display builder interface
 * to its implementation and assembles the view model from the rest of the dependency graph.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.c3orderwall

import com.ralnotra.presentation.c3orderwall.utils.MenuDisplayBuilder
import com.ralnotra.presentation.c3orderwall.utils.MenuDisplayBuilderImpl
import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.dsl.module

val c3OrderWallModuleInjection: Module = module {
    factory<MenuDisplayBuilder> { MenuDisplayBuilderImpl() }
    // A factory, so each injection gets a new view model. The error handler is resolved with the
    // GenericError constructor as its parameter.
    factory {
        C3OrderWallViewModel(
            orderRepository = get(),
            authenticationRepository = get(),
            restaurantRepository = get(),
            remoteStringRepository = get(),
            navigation = get(),
            analyticsRepository = get(),
            restaurantMenuRepository = get(),
            menuDisplayBuilder = get(),
            fulfillmentTrackerBuilder = get(),
            currencyFormatter = get(),
            errorHandler = get { parametersOf(C3OrderWallState::GenericError) }
        )
    }
}
