package com.ralnotra.presentation.c3orderstatustracker

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val c3OrderStatusTrackerModuleInjection: Module = module {
    // Each injection gets a new view model, and Koin supplies its constructor arguments.
    factoryOf(::C3OrderStatusTrackerViewModel)
}
