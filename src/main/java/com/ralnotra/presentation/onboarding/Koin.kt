/*
 * Registers a Koin view-model factory for OnboardingViewModel, resolving each constructor
 * dependency from the Koin graph.
 */
package com.ralnotra.presentation.onboarding

import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val onboardingModule = module {
    viewModel {
        // Only the error handler is resolved with a parameter, the OnboardingState::GenericError
        // reference.
        OnboardingViewModel(
            accountRepository = get(),
            firebaseAnalytics = get(),
            navigation = get(),
            onboardingRepository = get(),
            remoteStringRepository = get(),
            linkMapper = get(),
            errorHandler = get { parametersOf(OnboardingState::GenericError) }
        )
    }
}

fun getOnboardingModuleInjection() = onboardingModule
