package com.ralnotra.presentation.dealstermsandconditions

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val dealsTermsAndConditionsInjection: Module = module {
    viewModel {
        // Declared with viewModel so Koin scopes each instance to its owner's lifecycle instead of
        // sharing one.
        DealsTermsAndConditionsViewModel(
            dealsQueries = inject(),
            localizationManager = inject(),
            userSettingsRepository = inject(),
            resourceCache = inject(),
        )
    }
}
