package com.ralnotra.presentation.dealsdetails

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val dealsDetailsModuleInjection = module {
    // factoryOf builds a new DealsDetailsViewModel per injection, so screens never share its
    // state.
    factoryOf(::DealsDetailsViewModel)
}
