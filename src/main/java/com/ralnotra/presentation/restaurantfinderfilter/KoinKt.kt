package com.ralnotra.presentation.restaurantfinderfilter

import org.koin.core.module.Module
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

val restaurantFinderFilterModuleInjection: Module = module {
    // Both are scoped to the fragment, so each fragment instance gets its own pair.
    scope<RestaurantFinderFilterFragment> {
        scopedOf(::RestaurantFinderFilterViewModel)
        scopedOf(::FilterItemTransformer)
    }
}
