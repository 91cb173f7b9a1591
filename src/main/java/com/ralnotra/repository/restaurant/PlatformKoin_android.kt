package com.ralnotra.repository.restaurant

import com.ralnotra.repository.restaurant.utils.RestaurantPlatformHelper
import com.ralnotra.repository.restaurant.utils.RestaurantPlatformHelperImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Android side of the platform module: the map zoom levels and other platform values.
 */
val platformKoin: Module = module {
    factory<RestaurantPlatformHelper> { RestaurantPlatformHelperImpl(get()) }
}
