/*
 * Registers LoyaltyInfoViewModel in a Koin module, which getLoyaltyInfoInjection returns.
 */
package com.ralnotra.presentation.loyaltyinfo

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.dsl.module

private val loyaltyInfoModule = module {
    // factory builds a new view model on each resolution, and the error handler receives
    // GenericError's constructor reference as its parameter.
    factory {
        LoyaltyInfoViewModel(
            navigation = get(),
            accountConsentsHelper = get(),
            accountRepository = get(),
            errorHandler = get { parametersOf(LoyaltyInfoState::GenericError) }
        )
    }
}

fun getLoyaltyInfoInjection(): Module = loyaltyInfoModule
