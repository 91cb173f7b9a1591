package com.ralnotra.presentation.marketpickerunsupported

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val marketPickerUnsupportedModuleInjection: Module = module {
        // Every dependency resolves from Koin; a missing definition fails at view model creation.
        viewModel {
            MarketPickerUnsupportedViewModel(
                marketRepository = get(),
                navigation = get(),
                errorHandler = get { parametersOf(MarketPickerUnsupportedState::GenericError) }
            )
        }
}
