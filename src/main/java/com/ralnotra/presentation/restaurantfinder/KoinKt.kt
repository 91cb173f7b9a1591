@file:JvmName("KoinKt")

package com.ralnotra.presentation.restaurantfinder

import com.SwitchingFunction12
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With createdAtStart = false, definitions are built on first request, not at startup.
 */
val restaurantFinderModuleInjection: Module =
    module(createdAtStart = false, moduleDeclaration = SwitchingFunction12(18))
