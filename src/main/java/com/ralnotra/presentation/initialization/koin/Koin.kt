package com.ralnotra.presentation.initialization.koin

import org.koin.dsl.module

/**
 * All declarations come from initialize() run on this module.
 */
val initializationModuleInjection = module {
    initialize()
}
