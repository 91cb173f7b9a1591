/*
 * Registers the change-password view model in a Koin module, resolving each dependency with get().
 * The error handler is resolved with the GenericError constructor as a parameter, and
 * PasswordValidatorImpl is built directly from two resolved values.
 */
package com.ralnotra.presentation.changepassword

import com.ralnotra.presentation.changepassword.utils.PasswordValidatorImpl
import org.koin.core.parameter.parametersOf
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

private val changePasswordModule = module {
    viewModel {
        ChangePasswordViewModel(
            accountRepository = get(),
            navigation = get(),
            authenticationRepository = get(),
            remoteStringRepository = get(),
            passwordValidator = PasswordValidatorImpl(get(), get()),
            firebaseAnalytics = get(),
            validator = get(),
            errorHandler = get { parametersOf(ChangePasswordState::GenericError) }
        )
    }
}

val changePasswordModuleInjection get() = changePasswordModule
