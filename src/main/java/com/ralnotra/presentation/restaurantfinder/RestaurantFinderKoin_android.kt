package com.ralnotra.presentation.restaurantfinder

import org.koin.core.module.Module
import org.koin.dsl.module

private val platformModule: Module = module {}

/**
 * Android `actual` for the matching `expect` declaration; it returns an empty module with no
 * bindings.
 */
public actual fun getPlatformModule(): Module = platformModule
