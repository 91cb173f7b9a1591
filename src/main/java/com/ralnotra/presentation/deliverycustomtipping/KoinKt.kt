/*
 * Registers the custom tipping view model with Koin, resolving its dependencies from the
 * container.
 */
package com.ralnotra.presentation.deliverycustomtipping

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val deliveryCustomTippingModuleInjection: Module = module {
    viewModel {
        DeliveryCustomTippingViewModel(
            analytics = get(),
            orderRepository = get(),
            remoteStringRepository = get(),
            navigation = get(),
            order = get(),
            errorHandler = get { parametersOf(DeliveryCustomTippingState::GenericError) }
        )
    }
}
