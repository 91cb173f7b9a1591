/*
 * Assembles the Koin module that binds the four display-builder interfaces to their
 * implementations, after pulling in the platform module. Each binding is a factory, so every
 * lookup builds a fresh instance rather than sharing one. Three implementations take one
 * constructor dependency resolved by get() from the same graph, while the selected-restaurant
 * builder needs none.
 */
package com.ralnotra.presentation.restaurantfinder

import com.ralnotra.presentation.restaurantfinder.utils.PodDisplayBuilderImpl
import com.ralnotra.presentation.restaurantfinder.utils.PointOfDistributionDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDisplayBuilderImpl
import com.ralnotra.presentation.restaurantfinder.utils.SelectedPointOfDistributionDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.SelectedPointOfDistributionDisplayBuilderImpl
import com.ralnotra.presentation.restaurantfinder.utils.SelectedRestaurantDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.SelectedRestaurantDisplayBuilderImpl
import org.koin.core.module.Module
import org.koin.dsl.module

private val restaurantFinderPresentationModelsModule: Module = module {
    // The platform module's bindings become part of this module, so anything resolving through it
    // also sees platform-specific types.
    includes(getPlatformModule())
    factory<PointOfDistributionDisplayBuilder> { PodDisplayBuilderImpl(get()) }
    factory<RestaurantDisplayBuilder> { RestaurantDisplayBuilderImpl(get()) }
    factory<SelectedPointOfDistributionDisplayBuilder> { SelectedPointOfDistributionDisplayBuilderImpl(get()) }
    factory<SelectedRestaurantDisplayBuilder> { SelectedRestaurantDisplayBuilderImpl() }
}

/**
 * Only public access point; each call returns the same module instance.
 */
public fun getRestaurantFinderPresentationModelsModuleInjection(): Module = restaurantFinderPresentationModelsModule
