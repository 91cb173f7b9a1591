package com.ralnotra.presentation.c3consent

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Lets Koin build both view models, filling their constructor parameters itself.
 */
val c3ConsentModuleInjection: Module =
    module {
        viewModelOf(::PrivacyPreferencesViewModel)
        viewModelOf(::C3ConsentViewModel)
    }
