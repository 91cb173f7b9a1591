package com.ralnotra.presentation.orderwall

import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module
import org.koin.dsl.module

private val orderWallModule = module {
    // As a factory, each injection builds a new machine from the dispatcher and scope parameters,
    // passed in that order.
    factory<OrderWallStateMachine> { (dispatcher: ViewModelDispatcher<OrderWallEvent>, scope: CoroutineScope) ->
        KotlinOrderWallStateMachine(dispatcher, scope)
    }
}

internal fun getOrderWallModuleInjection(): Module = orderWallModule
