package com.ralnotra.presentation.deals

import com.KoinModuleRegistrar
import org.koin.core.module.Module
import org.koin.dsl.module

// Declarations come from the shared registrar, selected by index 21
internal val dealsModule: Module = module(moduleDeclaration = KoinModuleRegistrar(21))

/**
 * Every access returns the same dealsModule instance, not a new module.
 */
val dealsModuleInjection: Module
  get() = dealsModule
