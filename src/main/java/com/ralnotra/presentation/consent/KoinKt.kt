package com.ralnotra.presentation.consent

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * factoryOf builds a new ConsentViewModel per request, resolving its constructor arguments from
 * Koin.
 */
private val consentModule = module(moduleDeclaration = { factoryOf(::ConsentViewModel) })

val consentModuleInjection: Module
    get() = consentModule
