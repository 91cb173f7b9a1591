/*
 * Registers the Koin wiring for the more-menu view model and exposes the private module through a
 * public getter.
 */
package com.ralnotra.presentation.c3moremenu

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val c3MoreMenuModuleInjection get() = c3MoreMenuModule


private val c3MoreMenuModule: Module = module {
    viewModel {
        C3MoreMenuViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            menuRepository = get(),
            authenticationRepository = get(),
            accountRepository = get(),
            analyticsRepository = get(),
            errorHandler = get { parametersOf(C3MoreMenuState::GenericError) }
        )
    }
}
