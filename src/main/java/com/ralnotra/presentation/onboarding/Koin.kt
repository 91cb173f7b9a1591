package com.ralnotra.presentation.onboarding

import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val onboardingModule = module {
    // The qualifier is the class's fully qualified name, so lookups must pass the same named()
    // value. The !! throws if the class has no qualified name.
    viewModel(named(OnboardingViewModel::class.qualifiedName!!)) {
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

/**
 * Each call returns the same module instance.
 */
fun getOnboardingModuleInjection() = onboardingModule
