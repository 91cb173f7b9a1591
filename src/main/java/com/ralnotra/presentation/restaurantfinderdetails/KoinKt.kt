package com.ralnotra.presentation.restaurantfinderdetails

import org.koin.core.module.Module
import org.koin.dsl.module

private val restaurantFinderDetailsModule: Module = module { 
    // factory, not single: every injection builds a fresh view model with its own state.
    factory {
        RestaurantFinderDetailsViewModel(get(), get(), get(), get(), get())
    }
}

public fun getRestaurantFinderDetailsModuleInjection(): Module = restaurantFinderDetailsModule
