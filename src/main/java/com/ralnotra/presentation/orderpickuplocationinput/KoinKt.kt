package com.ralnotra.presentation.orderpickuplocationinput

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val orderPickupLocationInputInjection: Module = module {
    // factoryOf builds a fresh view model on every injection; none is shared.
    factoryOf(::OrderPickupLocationInputViewModel)
}
