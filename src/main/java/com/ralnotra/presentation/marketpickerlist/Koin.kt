/*
 * Registers the market picker list view model with Koin, resolving its dependencies from the
 * container.
 */
package com.ralnotra.presentation.marketpickerlist

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val marketPickerListModule = module(createdAtStart = false) {
    // A factory builds a new view model on every request instead of sharing one.
    factory {
        MarketPickerListViewModel(
            marketRepository = get(),
            marketState = get(),
            navigation = get(),
            errorHandler = get { parametersOf(MarketPickerListState::GenericError) }
        )
    }
}

val marketPickerListModuleInjection: Module
        get() = marketPickerListModule
