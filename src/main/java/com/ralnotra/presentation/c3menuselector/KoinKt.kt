package com.ralnotra.presentation.c3menuselector

import com.ralnotra.presentation.c3menuselector.util.MenuSectionDisplayBuilder
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

internal val c3MenuSelectorModule =
    module {
        // Each ViewModel gets its own error handler, which turns any Throwable into an Error state
        // carrying its localizedMessage, possibly null.
        viewModel {
            C3MenuSelectorViewModel(
                remoteStringRepository = get(),
                navigation = get(),
                restaurantMenuRepository = get(),
                restaurantRepository = get(),
                menuSectionDisplayBuilder = get(),
                errorHandler = RevolverErrorHandlerImpl(
                    navigation = get(),
                    stateTransformer = {
                        C3MenuSelectorState.Error(it.localizedMessage)
                    }
                )
            )
        }

        // Every injection builds a new builder.
        factory {
            MenuSectionDisplayBuilder(
                stringRepository = get(),
                restaurantMenuRepository = get(),
            )
        }
    }

fun getC3MenuSelectorModuleInjection(): Module = c3MenuSelectorModule
