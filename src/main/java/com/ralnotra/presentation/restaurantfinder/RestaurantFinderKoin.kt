package com.ralnotra.presentation.restaurantfinder

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declares no definitions, so loading this module adds nothing to the Koin container.
 */
private val restaurantFinderPresentationModelsModule: Module = module {}

public fun getRestaurantFinderPresentationModelsModuleInjection(): Module = restaurantFinderPresentationModelsModule
