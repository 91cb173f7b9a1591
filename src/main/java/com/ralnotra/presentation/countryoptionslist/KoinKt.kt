/*
 * Registers the view model in a Koin module and resolves its dependencies from the container. The
 * error handler is resolved with the GenericError constructor reference as a parameter.
 */
package com.ralnotra.presentation.countryoptionslist

import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

private val countryOptionsListModule = module {
    viewModel {
        CountryOptionsListViewModel(
            phoneNumberFormatter = get(),
            remoteStringRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(CountryOptionsListState::GenericError) }
        )
    }
}

/**
 * Gives callers the private module so they can load it.
 */
fun getCountryOptionsListModuleInjection(): Module = countryOptionsListModule
