/*
 * Registers a Koin factory that builds a new view model on each request, resolving its error
 * handler with the GenericError constructor reference as a parameter.
 */
package com.ralnotra.presentation.c3recentorders

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.dsl.module

val c3RecentOrdersModuleInjection: Module = module {
    factory {
        C3RecentOrdersViewModel(
            get(),
            get(),
            get(),
            get { parametersOf(C3RecentOrdersState::GenericError) }
        )
    }
}
