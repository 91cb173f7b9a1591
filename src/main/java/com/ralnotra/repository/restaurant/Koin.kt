package com.ralnotra.repository.restaurant

import org.koin.core.module.Module
import org.koin.dsl.module

private val restaurantRepositoryModule = module {
    // Registered as single, so every injection shares one C3DiningLocationCache instance.
    single { C3DiningLocationCache }
}

fun getRestaurantRepositoryInjection(): Module = restaurantRepositoryModule
