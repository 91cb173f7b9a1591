package com.ralnotra.repository.c3restaurantmenu

import org.koin.dsl.module

/**
 * This module declares no definitions, so loading it registers nothing.
 */
private val injectionModule = module {
}

@Suppress("unused")
fun getC3RestaurantMenuRepositoryInjection() = injectionModule
