/*
 * Declares the Koin module that builds the restaurant selection view model, resolving each
 * constructor dependency from the container; JvmName names the facade class KoinKt instead of the
 * default KoinKtKt.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val orderFulfillmentModuleInjection: Module = module {
    // The viewModel definition ties each instance to its Android ViewModel owner instead of
    // creating one per lookup.
    viewModel {
        // Each get() resolves by parameter type at creation time; the error handler alone receives
        // the GenericError constructor reference as its injection parameter.
        C3OrderFulfillmentRestaurantSelectionViewModel(
            c3RestaurantRepository = get(),
            remoteStringRepository = get(),
            restaurantDisplayBuilder = get(),
            selectedPointOfDistributionDisplayBuilder = get(),
            selectedRestaurantDisplayBuilder = get(),
            analyticsRepository = get(),
            firebaseAnalytics = get(),
            navigation = get(),
            errorHandler = get { parametersOf(C3OrderFulfillmentRestaurantSelectionState::GenericError) }
        )
    }
}
