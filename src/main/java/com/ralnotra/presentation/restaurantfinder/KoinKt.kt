/*
 * Koin bindings for the restaurant finder. The view model gets every collaborator from the
 * container, and the bounds helper interface resolves to its single implementation.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.restaurantfinder

import com.ralnotra.presentation.restaurantfinder.utils.RestaurantFinderBoundsHelper
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantFinderBoundsHelperImpl
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val restaurantFinderModuleInjection: Module =
    module(createdAtStart = false) {
    // A factory builds a fresh view model on each request instead of sharing one.
    factory {
        RestaurantFinderViewModel(
            contentBuilder = get(),
            firebaseAnalytics = get(),
            mopNavigationProvider = get(),
            navigation = get(),
            viewStackHelper = get(),
            remoteStringRepository = get(),
            restaurantRepository = get(),
            restaurantDirectionsBuilder = get(),
            restaurantFinderBoundsHelper = get(),
            errorHandler = get { parametersOf(RestaurantFinderState::GenericError) }
        )
    }
    factory<RestaurantFinderBoundsHelper> { RestaurantFinderBoundsHelperImpl() }
}
