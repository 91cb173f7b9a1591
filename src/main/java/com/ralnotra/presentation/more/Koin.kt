package com.ralnotra.presentation.more

import com.KoinModuleBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Shared declarations for the more screen; platform-only ones live in morePlatformInjection.
 */
val moreInjection: Module = module(moduleDeclaration = KoinModuleBuilder(23))
