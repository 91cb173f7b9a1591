/*
 * Koin module that registers the profile view model as a single instance and takes each of its
 * dependencies from the container.
 */
package com.ralnotra.presentation.c3profile

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val c3ProfileModuleInjection: Module = module {

    single {
        // The error handler is resolved with the GenericError constructor reference passed as a
        // parameter.
        C3ProfileViewModel(
            consentRepository = get(),
            remoteStringRepository = get(),
            navigation = get(),
            analyticsRepository = get(),
            c3AuthHandler = get(),
            errorHandler = get { parametersOf(C3ProfileState::GenericError) }
        )
    }
}
