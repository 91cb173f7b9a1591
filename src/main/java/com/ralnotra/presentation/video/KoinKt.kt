package com.ralnotra.presentation.video

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Kept private; other modules reach it only through videoModuleInjection.
 */
private val videoModule = module {
    viewModelOf(::VideoViewModel)
}

val videoModuleInjection: Module
    get() = videoModule
