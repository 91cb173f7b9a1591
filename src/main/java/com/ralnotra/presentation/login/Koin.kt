package com.ralnotra.presentation.login

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Factories, so every injection gets fresh instances with no shared state.
 */
val loginModuleInjection: Module = module {
    factory { LoginReducer() }
    factory {
        LoginMiddleware(
            authenticationRepository = get(),
            loginAnalyticsInteractor = get(),
            mfaEnrollmentSetupUseCase = get()
        )
    }
    factory { LoginStateMachine(get(), get()) }
}
