/*
 * Koin module that builds PrivacyAndDataViewModel from graph dependencies and pulls in the
 * platform module binding its consents builder.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.privacyanddata

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Shared Koin module for privacy and data.
 */
public val privacyAndDataInjection: Module = module {
    includes(platformPrivacyAndDataConsentsBuilderInjection)
    // Uses factory rather than single, so each lookup creates a new view model.
    factory {
        // The error handler is resolved with the PrivacyAndDataState::GenericError reference
        // passed as its Koin parameter.
        PrivacyAndDataViewModel(
            accountRepository = get(),
            consentState = get(),
            firebaseAnalytics = get(),
            navigation = get(),
            remoteStringRepository = get(),
            privacyAndDataConsentsBuilder = get(),
            linkMapper = get(),
            errorHandler = get { parametersOf(PrivacyAndDataState::GenericError) }
        )
    }
}
