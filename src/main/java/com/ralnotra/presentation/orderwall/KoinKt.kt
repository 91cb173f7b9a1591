/*
 * Registers a Koin factory, so each request builds a new OrderWallViewModel with its collaborators
 * resolved from the container. The error handler is resolved with the GenericError constructor as
 * its parameter.
 */
package com.ralnotra.presentation.orderwall

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val orderWallModule = module {
    factory {
        OrderWallViewModel(
            remoteStringRepository = get(),
            consentStateHolder = get(),
            remoteConfigDataSource = get(),
            firebaseAnalytics = get(),
            featureToggles = get(),
            viewStackHelper = get(),
            navigation = get(),
            errorHandler = get { parametersOf(OrderWallState::GenericError) }
        )
    }
}

internal fun getOrderWallModuleInjection(): Module = orderWallModule
