/*
 * Registers with Koin how to build the pod selection view model, resolving each dependency from
 * the container.
 */
package com.ralnotra.presentation.orderfulfillmentpodselection

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

public val orderFulfillmentPodSelectionModuleInjection: Module = module {
    // factory creates a new view model on every request rather than sharing one.
    factory {
        // errorHandler is given the GenericError constructor reference, which maps a
        // CommonErrorState into this screen's state.
        C3OrderFulfillmentPodSelectionViewModel(
            c3RestaurantRepository = get(),
            c3PointOfDistributionValidation = get(),
            contentBuilder = get(),
            navigation = get(),
            remoteStringRepository = get(),
            analyticsRepository = get(),
            errorHandler = get { parametersOf(C3OrderFulfillmentPodSelectionState::GenericError) }
        )
    }
}
