/*
 * Declares the Koin module that builds RegistrationViewModel and exposes it only through
 * getRegistrationModuleInjection, its one public member.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.registration

import com.ralnotra.presentation.registration.utils.PasswordValidatorImpl
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * koin object for dependency injection for the registration module
 */
private val registrationModule = module {
    // factory builds a fresh view model on each request instead of sharing one instance.
    factory {
        // PasswordValidatorImpl is built here from two graph lookups; the error handler is
        // resolved with RegistrationState::GenericError passed as its parameter.
        RegistrationViewModel(
            accountRepository = get(),
            authenticationRepository = get(),
            editedFieldValidator = get(),
            authenticationHandler = get(),
            navigation = get(),
            passwordValidator = PasswordValidatorImpl(get(), get()),
            registrationFieldHelper = get(),
            remoteStringRepository = get(),
            firebaseAnalytics = get(),
            strictValidator = get(),
            crashlytics = get(),
            errorCodeMapper = get(),
            errorHandler = get { parametersOf(RegistrationState::GenericError) }
        )
    }
}

fun getRegistrationModuleInjection(): Module = registrationModule
