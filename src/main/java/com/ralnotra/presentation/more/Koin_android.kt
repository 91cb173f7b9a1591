package com.ralnotra.presentation.more

import com.DispatchingLambda5
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Kept apart from the shared moreInjection module.
 */
val morePlatformInjection: Module = module(moduleDeclaration = DispatchingLambda5(1))
