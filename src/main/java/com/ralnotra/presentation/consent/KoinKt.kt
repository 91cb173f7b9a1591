/*
 * Registers a Koin factory for ConsentViewModel and exposes that module through a public getter.
 */
package com.ralnotra.presentation.consent

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val consentModule = module {
    // factory builds a new ConsentViewModel on each injection. errorHandler is resolved with the
    // GenericError constructor reference passed as a parameter.
    factory {
        ConsentViewModel(
            accountConsentsHelper = get(),
            accountRepository = get(),
            initializationRepository = get(),
            authenticationHandler = get(),
            navigation = get(),
            remoteStringRepository = get(),
            firebaseAnalytics = get(),
            linkMapper = get(),
            errorHandler = get { parametersOf(ConsentState::GenericError) }
        )
    }
}

val consentModuleInjection: Module
    get() = consentModule
