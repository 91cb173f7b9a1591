package com.ralnotra.presentation.marketpicker

import org.koin.core.module.Module
import org.koin.dsl.module

private val marketPickerModule: Module = module {
    // factory builds a new MarketPickerViewModel on each injection, never sharing one.
    factory { MarketPickerViewModel() }
}

public fun getMarketPickerModuleInjection(): Module = marketPickerModule
