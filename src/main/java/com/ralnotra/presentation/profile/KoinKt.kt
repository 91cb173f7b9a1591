package com.ralnotra.presentation.profile

import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

fun getProfileInjection() = profileModule

/**
 * A new view model on each injection, with its error handler given the GenericError factory.
 */
private val profileModule = module{
    factory {
        ProfileViewModel(
            accountRepository = get(),
            dealsRepository = get(),
            accountState = get(),
            firebaseAnalytics = get(),
            navigation = get(),
            registrationFieldHelper = get(),
            remoteStringRepository = get(),
            validator = get(),
            order = { get() },
            errorHandler = get { parametersOf(ProfileState::GenericError) }
        )
    }
}
