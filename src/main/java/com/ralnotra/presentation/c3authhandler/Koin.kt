/*
 * Registers C3AuthHandlerImpl as the single shared C3AuthHandler, with Koin resolving each
 * repository and the BrazeProvider.
 */
package com.ralnotra.presentation.c3authhandler

import org.koin.core.module.Module
import org.koin.dsl.module

val c3AuthHandlerInjection: Module = module {
    single<C3AuthHandler> {
        C3AuthHandlerImpl(
            authenticationRepository = get(),
            analyticsRepository = get(),
            accountRepository = get(),
            brazeProvider = get()
        )
    }
}
