/*
 * Koin module that includes the account helper bindings and provides AccountViewModel with its
 * dependencies.
 */
package com.ralnotra.presentation.account

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val accountModuleInjection: Module = module {
    // Brings in accountModelsInjection, so the helpers the view model needs are registered here as
    // well.
    includes(accountModelsInjection)
    viewModel {
        AccountViewModel(
            accountConsentsHelper = get(),
            accountRepository = get(),
            authRepository = get(),
            authenticationHandler = get(),
            viewStackHelper = get(),
            firebaseAnalytics = get(),
            dealsRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(AccountState::GenericError) }
        )
    }
}
