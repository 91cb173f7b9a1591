package com.ralnotra.presentation.changepassword

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

private val changePasswordModule = module {
    viewModel {
        // Named arguments, so the order need not match the constructor; initialState keeps its
        // Loading default.
        ChangePasswordViewModel(
            accountRepository = get(),
            navigation = get(),
            authenticationRepository = get(),
            remoteStringRepository = get(),
            passwordValidator = get(),
            firebaseAnalytics = get(),
            validator = get(),
            errorHandler = get()
        )
    }
}

/**
 * Exposes the private module for registration elsewhere.
 */
val changePasswordModuleInjection get() = changePasswordModule
