/*
 * Registers the login and C3 authentication test view models with Koin as factories, so each
 * injection creates a fresh instance.
 */
package com.ralnotra.presentation.login

import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestState
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val loginModuleInjection: Module = module {
    factory {
        // Every dependency is resolved by type from the graph except errorHandler, which is given
        // the LoginState::GenericError reference as a Koin parameter.
        LoginViewModel(
            accountRepository = get(),
            authenticationRepository = get(),
            editedFieldValidator = get(),
            authenticationHandler = get(),
            navigation = get(),
            remoteStringRepository = get(),
            strictValidator = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(LoginState::GenericError) }
        )
    }
    factory {
        // Follows the same pattern, passing the C3 test state's GenericError reference to its
        // error handler.
        C3AuthenticationTestViewModel(
            navigation = get(),
            remoteStringRepository = get(),
            authenticationRepository = get(),
            analyticsRepository = get(),
            errorHandler = get { parametersOf(C3AuthenticationTestState::GenericError) }
        )
    }
}
