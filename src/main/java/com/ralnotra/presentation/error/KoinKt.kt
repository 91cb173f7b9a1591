package com.ralnotra.presentation.error

import org.koin.core.module.Module
import org.koin.dsl.module

val errorModuleInjection: Module = module {
    // The caller must pass the CommonErrorState-to-state factory as the first parameter, or
    // resolution fails. Each request builds a fresh handler.
    factory<DefaultErrorHandler> { params ->
        DefaultErrorHandler(
            featureToggles = get(),
            authenticationHandler = get(),
            c3AuthenticationHandler = get(),
            crashlytics = get(),
            firebaseAnalytics = get(),
            errorCodeMapper = get(),
            errorMessageBuilder = get(),
            errorTimerContentBuilder = get(),
            createGenericErrorState = params.get()
        )
    }
}
