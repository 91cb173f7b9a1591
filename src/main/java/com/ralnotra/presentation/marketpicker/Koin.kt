/*
 * Builds the market picker view model from Koin-resolved dependencies, handing the error handler
 * the GenericError constructor as its parameter.
 */
package com.ralnotra.presentation.marketpicker

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val marketPickerModule: Module = module {
    // factory yields a new view model for each lookup, never a shared one.
    factory {
        MarketPickerViewModel(
            initializationRepository = get(),
            accountRepository = get(),
            marketRepository = get(),
            marketState = get(),
            navigation = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(MarketPickerState::GenericError) }
        )
    }
}

public fun getMarketPickerModuleInjection(): Module = marketPickerModule
