package com.ralnotra.presentation.c3moremenu

import org.koin.core.module.Module
import org.koin.dsl.module

val morePlatformInjection get() = morePlatformModule

private val morePlatformModule: Module = module {
    // factory builds a new adapter on every injection rather than sharing one.
    factory { SharedViewHandlerColorAdapter() }
}
