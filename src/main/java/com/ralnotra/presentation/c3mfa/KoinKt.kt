package com.ralnotra.presentation.c3mfa

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val c3MfaModuleInjection: Module = module {
    // Each injection gets a new C3MfaViewModel with Koin-resolved constructor arguments.
    factoryOf(::C3MfaViewModel)
}
