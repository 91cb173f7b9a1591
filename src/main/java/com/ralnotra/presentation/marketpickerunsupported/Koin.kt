package com.ralnotra.presentation.marketpickerunsupported

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val marketPickerUnsupportedModuleInjection: Module = module {
        // Both delegates resolve from Koin; missing definitions fail at view model creation.
        viewModel {
            MarketPickerUnsupportedViewModel(
                navigationDelegate = get(),
                eventTrackingDelegate = get()
            )
        }
}
