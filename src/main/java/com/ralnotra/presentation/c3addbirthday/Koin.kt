package com.ralnotra.presentation.c3addbirthday

import com.telnevel.revolver.RevolverErrorHandler
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val c3AddBirthdayModuleInjection: Module = module {

    // The error handler is passed in as a parameter when the view model is requested. The other
    // dependencies come from get().
    viewModel { (errorHandler: RevolverErrorHandler<C3AddBirthdayState, C3AddBirthdayEffect, Throwable>) ->
        C3AddBirthdayViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            errorHandler = errorHandler
        )
    }
}
