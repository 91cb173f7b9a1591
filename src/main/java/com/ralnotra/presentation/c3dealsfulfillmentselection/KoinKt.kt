package com.ralnotra.presentation.c3dealsfulfillmentselection

import org.koin.core.module.Module
import org.koin.dsl.module

private val module: Module = module {
    includes(
        applicationModule,
        localizationModule,
    )
}

/**
 * Returns the same private module each time, bundling the application and localization modules.
 */
val c3DealsFulfillmentSelectionModuleInjection: Module get() = module
