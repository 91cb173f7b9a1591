package com.ralnotra.presentation.orderproductlistpage

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val orderProductListPageModuleInjection: Module = module {
    factory { GetOrderProductListPageUseCase(get()) }
    // The state is supplied as a parameter when the view model is requested, and each logger is
    // resolved with its own event or effect class as the parameter.
    viewModel { (state: OrderProductListPageState) ->
        OrderProductListPageViewModel(state = state, getOrderProductListPageUseCase = get(), getTrayContentUseCase = get(), getRestaurantCatalogUseCase = get(), effectLogger = get { parametersOf(OrderProductListPageEffect::class) }, eventLogger = get { parametersOf(OrderProductListPageEvent::class) })
    }
}
