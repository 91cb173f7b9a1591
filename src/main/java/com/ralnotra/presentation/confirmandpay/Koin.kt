package com.ralnotra.presentation.confirmandpay

import org.koin.core.module.Module
import org.koin.dsl.module

public val confirmAndPayInjection: Module = module {
    // factory gives each injection a fresh view model with its own state.
    factory {
        ConfirmAndPayViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            linkMapper = get(),
            order = get(),
            featureToggles = get(),
            firebaseAnalytics = get(),
            errorHandler = revolverErrorHandler(ConfirmAndPayState::GenericError)
        )
    }
}
