/*
 * Registers a Koin view-model definition for the deals terms-and-conditions screen, wiring its
 * repository, navigation, link mapper and error handler.
 */
package com.ralnotra.presentation.dealstermsandconditions

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val dealsTermsAndConditionsInjection: Module = module {
    // The error handler receives GenericError's constructor as a parameter.
    viewModel {
        DealsTermsAndConditionsViewModel(
            dealsRepository = get(),
            navigation = get(),
            linkMapper = get(),
            errorHandler = get { parametersOf(DealsTermsAndConditionsState::GenericError) }
        )
    }
}
