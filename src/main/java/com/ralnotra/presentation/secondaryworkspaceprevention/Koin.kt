/*
 * Registers the secondary workspace prevention view model in a Koin module and exposes that module
 * through a public getter, keeping the module value itself private.
 */
package com.ralnotra.presentation.secondaryworkspaceprevention

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.dsl.module

private val secondaryWorkspacePreventionModule: Module = module {
    // Koin's single means every lookup of this view model returns one shared instance.
    single {
        SecondaryWorkspacePreventionViewModel(
            navigation = get(),
            initializationRepository = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(SecondaryWorkspacePreventionState::GenericError) }
        )
    }
}

fun getSecondaryWorkspacePreventionModuleInjection(): Module = secondaryWorkspacePreventionModule
