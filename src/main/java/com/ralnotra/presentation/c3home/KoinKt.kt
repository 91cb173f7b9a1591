@file:JvmName("KoinKt")

package com.ralnotra.presentation.c3home

import org.koin.dsl.module

val c3HomeModuleInjection = module {
    single<C3HomeViewModel> {
        // The six get() calls also resolve initialState, so its default is bypassed.
        C3HomeViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
