/*
 * Registers with Koin a factory that creates a new UpdateViewModel for each injection.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.update

import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val updateModule = module {
    factory {
        // The error handler is resolved with UpdateState::GenericError as its parameter.
        UpdateViewModel(
            firebaseAnalytics = get(),
            serviceRepository = get(),
            menuRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(UpdateState::GenericError) }
        )
    }
}

fun getUpdateModuleInjection() = updateModule
