package com.ralnotra.presentation.privacyanddata

import com.ralnotra.presentation.privacyanddata.utils.PrivacyAndDataConsentsBuilder
import com.ralnotra.presentation.privacyanddata.utils.PrivacyAndDataConsentsBuilderImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Android Koin Module that connects PrivacyAndDataConsentsBuilder interface to Android Privacy and Data Consents builder
 **/

public val platformPrivacyAndDataConsentsBuilderInjection: Module =
                module {
    factory<PrivacyAndDataConsentsBuilder> {
        PrivacyAndDataConsentsBuilderImpl(
            onboardingRepository = get(),
            remoteStringRepository = get()
        )
    }
}
