/*
 * Android platform module: one Koin factory binds the directions builder interface, creating a new
 * implementation per lookup, and is included by the presentation models module.
 */
package com.ralnotra.presentation.restaurantfinder

import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilderImpl
import org.koin.core.module.Module
import org.koin.dsl.module

private val platformModule: Module = module {
    factory<RestaurantDirectionsBuilder> { RestaurantDirectionsBuilderImpl() }
}

/**
 * Android platform module: the directions builder (geo links).
 */
public fun getPlatformModule(): Module = platformModule
