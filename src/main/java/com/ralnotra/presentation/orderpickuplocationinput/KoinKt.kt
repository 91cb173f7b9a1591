/*
 * Registers a Koin module that tells the container how to assemble the pickup location input view
 * model from dependencies it already provides.
 */
package com.ralnotra.presentation.orderpickuplocationinput

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val orderPickupLocationInputInjection: Module = module {
    // factory builds a fresh view model on every injection; none is shared.
    factory {
        OrderPickupLocationInputViewModel(
            navigation = get(),
            orderRepository = get(),
            remoteStringRepository = get(),
            mopPickupLocationProvider = get(),
            errorHandler = get { parametersOf(OrderPickupLocationInputState::GenericError) }
        )
    }
}
