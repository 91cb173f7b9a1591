/*
 * Koin module that builds a new home view model on each request, resolving its dependencies and an
 * error handler parameterised with the GenericError state constructor.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.c3home

import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val c3HomeModuleInjection = module {
    factory<C3HomeViewModel> {
        C3HomeViewModel(
            remoteStringRepository = get(),
            menuRepository = get(),
            authenticationRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(C3HomeState::GenericError) }
        )
    }
}
