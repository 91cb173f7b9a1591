@file:JvmName("DealsModelsKoinKt")

package com.ralnotra.presentation.deals

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val dealsPresentationModelsInjection: Module = module {
    // Koin resolves every DealsStateMachine constructor parameter, so each must be bound in a
    // loaded module.
    viewModelOf(::DealsStateMachine)
}
