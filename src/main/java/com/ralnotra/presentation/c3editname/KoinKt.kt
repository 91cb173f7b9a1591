@file:JvmName("KoinKt")

package com.ralnotra.presentation.c3editname

import org.koin.core.module.Module
import org.koin.dsl.module

public val c3EditNameModuleInjection: Module = module {
    // Gives a new view model per request; each get() resolves one constructor argument.
    factory {
        C3EditNameViewModel(get(), get(), get())
    }
}
