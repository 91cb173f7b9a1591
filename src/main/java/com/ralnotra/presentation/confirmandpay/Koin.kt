/*
 * Registers a Koin factory, so each resolution builds a new ConfirmAndPayViewModel from injected
 * dependencies.
 */
package com.ralnotra.presentation.confirmandpay

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

public val confirmAndPayInjection: Module = module {
    factory {
        // The error handler is resolved with the GenericError constructor passed as its parameter.
        ConfirmAndPayViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            linkMapper = get(),
            order = get(),
            featureToggles = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(ConfirmAndPayState::GenericError) }
        )
    }
}
