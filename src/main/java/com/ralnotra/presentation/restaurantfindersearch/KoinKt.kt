package com.ralnotra.presentation.restaurantfindersearch

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The getter below returns this one instance, so every caller shares the same Module.
 */
private val restaurantFinderSearchModule =
    module {
        viewModel {
            // The only constructor argument is resolved by type from the loaded Koin modules.
            RestaurantFinderSearchViewModel(get())
        }
    }

fun getRestaurantFinderSearchModuleInjection(): Module = restaurantFinderSearchModule
