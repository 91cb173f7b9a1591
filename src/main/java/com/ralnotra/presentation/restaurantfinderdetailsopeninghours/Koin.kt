package com.ralnotra.presentation.restaurantfinderdetailsopeninghours

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val restaurantFinderDetailsOpeningHoursModuleInjection = module {
    // No constructor dependencies are resolved from the Koin graph.
    viewModel { RestaurantFinderDetailsOpeningHoursViewModel() }
}
