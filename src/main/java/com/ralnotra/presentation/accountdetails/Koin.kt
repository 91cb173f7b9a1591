package com.ralnotra.presentation.accountdetails

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Koin module for the account details presentation layer
 * */
private val accountDetailsModule = module(createdAtStart = false) {
    factory {
        AccountDetailsViewModel(
            accountConsentsHelper = get(),
            accountRepository = get(),
            firebaseAnalytics = get(),
            authenticationHandler = get(),
            navigation = get(),
            remoteStringRepository = get(),
            dealsRepository = get(),
            errorHandler = get { parametersOf(AccountDetailsState::GenericError) }
        )
    }
}

/**
 * Public access to the account details Koin module
 */
val accountDetailsModuleInjection: Module get() = accountDetailsModule
