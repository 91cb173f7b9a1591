/*
 * Registers a Koin module that builds the order product list page view model, taking each
 * dependency from the container and giving the error handler the GenericError state constructor as
 * a parameter.
 */
package com.ralnotra.presentation.orderproductlistpage

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val orderProductListPageModuleInjection: Module = module {
    viewModel {
        OrderProductListPageViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            firebaseAnalytics = get(),
            order = get(),
            restaurantCatalog = get(),
            orderRepository = get(),
            errorHandler = get { parametersOf(OrderProductListPageState::GenericError) }
        )
    }
}
