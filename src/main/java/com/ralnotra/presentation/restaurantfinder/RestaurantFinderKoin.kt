package com.ralnotra.presentation.restaurantfinder

import org.koin.core.module.Module
import org.koin.dsl.module

private val restaurantFinderPresentationModelsModule: Module = module { includes(getPlatformModule()) }

public fun getRestaurantFinderPresentationModelsModuleInjection(): Module = restaurantFinderPresentationModelsModule
