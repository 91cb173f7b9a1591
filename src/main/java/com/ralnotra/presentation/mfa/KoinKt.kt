package com.ralnotra.presentation.mfa

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val mfaModuleInjection: Module = module {
    // Koin fills the four get() calls by MfaViewModel's constructor parameter types.
    viewModel { MfaViewModel(
        get(),
        get(),
        get(),
        get()
    ) }
}
