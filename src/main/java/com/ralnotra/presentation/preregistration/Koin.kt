package com.ralnotra.presentation.preregistration

import org.koin.core.module.Module
import org.koin.dsl.module

val preRegistrationModuleInjection: Module = module {
    // factory builds a new view model on every injection; the six arguments are resolved by type.
    factory {
        PreRegistrationViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
