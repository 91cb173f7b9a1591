/*
 * Koin module that builds the menu selector view model and its section builder from injected
 * dependencies.
 */
package com.ralnotra.presentation.c3menuselector

import com.ralnotra.presentation.c3menuselector.util.MenuSectionDisplayBuilder
import com.ralnotra.presentation.c3menuselector.util.MenuSectionDisplayBuilderImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

internal val c3MenuSelectorModule =
    module {
    viewModel {
        // The error handler is resolved with C3MenuSelectorState::GenericError passed as a Koin
        // parameter.
        C3MenuSelectorViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            restaurantMenuRepository = get(),
            restaurantRepository = get(),
            menuSectionDisplayBuilder = get(),
            errorHandler = get { parametersOf(C3MenuSelectorState::GenericError) }
        )
    }
    // Declared as a factory, so each resolution creates a new MenuSectionDisplayBuilderImpl.
    factory<MenuSectionDisplayBuilder> {
        MenuSectionDisplayBuilderImpl(
            contentBuilder = get()
        )
    }
}

/**
 * Exposes the internal module for registration outside this module.
 */
fun getC3MenuSelectorModuleInjection(): Module = c3MenuSelectorModule
