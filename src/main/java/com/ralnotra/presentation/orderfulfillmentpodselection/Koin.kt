package com.ralnotra.presentation.orderfulfillmentpodselection

import org.koin.core.module.Module
import org.koin.dsl.module

public val orderFulfillmentPodSelectionModuleInjection: Module = module {
    // factory creates a new view model on every resolution, so callers never share one.
    factory {
        // Each get() resolves by type; an unregistered type fails when this is requested.
        C3OrderFulfillmentPodSelectionViewModel(
            oss2NavigationRequirements = get(),
            translationsPreloadBuilder = get(),
            trackOrderFulfillmentPodViewUseCase = get(),
            workerScope = get(),
            placeOrderUseCase = get(),
            objectSetRepository = get(),
            orderFulfillmentObjectSetRepository = get(),
            observeOrderUseCase = get(),
            apolloClient = get(),
            trackOrderFulfillmentPodSubmitUseCase = get(),
            updateBasketUseCase = get(),
            preferenceStorage = get(),
            premixedBasketUseCase = get(),
            skipBasketCheck = get(),
        )
    }
}
