/*
 * Declares the Koin module that builds RegistrationTutorialViewModel as a factory, so each
 * injection gets a new instance; the public function exposes the private module.
 */
package com.ralnotra.presentation.registrationtutorial

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val registrationTutorialModule: Module = module {
    factory {
        // The error handler receives the GenericError constructor reference as an injection
        // parameter.
        RegistrationTutorialViewModel(
            accountRepository = get(),
            navigation = get(),
            navigationLinkMapper = get(),
            remoteStringRepository = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(RegistrationTutorialState::GenericError) }
        )
    }
}

fun getRegistrationTutorialModuleInjection(): Module = registrationTutorialModule
