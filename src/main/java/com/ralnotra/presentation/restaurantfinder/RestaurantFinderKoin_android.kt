package com.ralnotra.presentation.restaurantfinder

import org.koin.core.module.Module
import org.koin.dsl.module

private val platformModule: Module = module {}

/**
 * Android platform module; it returns an empty module with no
 * bindings.
 */
public fun getPlatformModule(): Module = platformModule
