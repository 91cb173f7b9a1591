package com.ralnotra.presentation.partnerinformation

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val partnerInformationModule = module {
    // factory creates a new view model on every injection; no instance is shared.
    factory {
        PartnerInformationViewModel(
            remoteStringRepository = get(),
            linkMapper = get(),
            onboardingRepository = get(),
            firebaseAnalytics = get(),
            navigation = get(),
            errorHandler = get { parametersOf(PartnerInformationState::GenericError) }
        )
    }
}

/**
 * Returns the Koin module of the partner information feature.
 **/ 
fun getPartnerInformationModuleInjection(): Module {
   return partnerInformationModule
}
