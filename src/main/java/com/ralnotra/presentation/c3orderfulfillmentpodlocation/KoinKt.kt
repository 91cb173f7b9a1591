package com.ralnotra.presentation.c3orderfulfillmentpodlocation

import org.koin.core.module.Module
import org.koin.dsl.module

val c3OrderFulfillmentPodLocationModuleInjection: Module =
    module {
        // factory, not single: each resolution builds a fresh view model. Every get() is resolved
        // by type at that moment and fails if a binding is absent.
        factory {
            C3OrderFulfillmentPodLocationViewModel(
                updateServiceTypeInteractor = get(),
                validateEatingLocationUseCase = get(),
                appDataRepository = get(),
                dialog = get(),
                orderManager = get(),
                deviceInfo = get(),
                podRepository = get(),
                screenConfigurationRepository = get()
            )
        }
    }
