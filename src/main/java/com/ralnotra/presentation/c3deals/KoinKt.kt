package com.ralnotra.presentation.c3deals

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * factoryOf creates a new C3DealsViewModel on each request and resolves its constructor arguments
 * from Koin.
 */
private val c3DealsModule = module {
    factoryOf(::C3DealsViewModel)
}

val c3DealsModuleInjection: Module
    get() = c3DealsModule
