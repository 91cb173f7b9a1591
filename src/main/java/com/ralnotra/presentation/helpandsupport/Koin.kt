package com.ralnotra.presentation.helpandsupport

import com.ralnotra.presentation.helpandsupport.utils.TechnicalDetailsBuilder
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

private val helpAndSupportModule = module {
    // Seven get() calls fill all but initialState, which keeps its Loading default.
    viewModel { HelpAndSupportViewModel(get(), get(), get(), get(), get(), get(), get()) }
    single<TechnicalDetailsBuilder> { TechnicalDetailsBuilder(get(), get(), get(), get()) }
}

val helpAndSupportInjection get() = helpAndSupportModule
