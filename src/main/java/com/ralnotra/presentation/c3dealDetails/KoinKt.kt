package com.ralnotra.presentation.c3dealDetails

import org.koin.core.module.Module
import org.koin.dsl.module

private val module: Module =
    module {
        // A single instance is shared by every opening of the screen. Its five get() calls include
        // initialState, so the constructor default is bypassed.
        single { C3DealDetailsViewModel(get(), get(), get(), get(), get()) }
    }

fun getC3DealDetailsModuleInjection() = module
