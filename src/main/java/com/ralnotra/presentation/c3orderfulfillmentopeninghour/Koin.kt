package com.ralnotra.presentation.c3orderfulfillmentopeninghour

import org.koin.core.module.Module
import org.koin.dsl.module

private val c3OrderFulfillmentOpeningHourModule: Module = module {
    factory {
        // Koin fills the six get() calls by type in constructor order. initialState keeps its
        // Loading default.
        C3OrderFulfillmentOpeningHourViewModel(get(), get(), get(), get(), get(), get())
    }
}

fun getC3OrderFulfillmentOpeningHourModuleInjection(): Module = c3OrderFulfillmentOpeningHourModule
