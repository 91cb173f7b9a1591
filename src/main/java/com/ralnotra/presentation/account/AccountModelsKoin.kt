/*
 * Koin bindings for the account field helpers. Each interface is bound to its Impl through
 * factory, so every injection gets a new instance. The constructor arguments are resolved with
 * get() from other modules. The exception is the registration field helper, which receives a fixed
 * clock and time zone.
 */
package com.ralnotra.presentation.account

import com.ralnotra.presentation.account.utils.AccountConsentFieldHelper
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelperImpl
import com.ralnotra.presentation.account.utils.RegistrationFieldBuilder
import com.ralnotra.presentation.account.utils.RegistrationFieldBuilderImpl
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.account.utils.RegistrationFieldHelperImpl
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.dsl.module

val accountModelsInjection: Module = module {
    // The builder is also injected into RegistrationFieldHelperImpl below, which therefore gets
    // its own new builder.
    factory<RegistrationFieldBuilder> {
        RegistrationFieldBuilderImpl(
            accountStateHolder = get(),
            phoneNumberFormatter = get(),
            marketStateHolder = get(),
            remoteStringRepository = get()
        )
    }
    factory<RegistrationFieldHelper> {
        // Clock.System and the device's current default time zone are passed directly rather than
        // resolved from Koin. The time zone is read when the factory runs.
        RegistrationFieldHelperImpl(
            dateFormatter = get(),
            remoteStringRepository = get(),
            localDateParser = get(),
            registrationFieldBuilder = get(),
            clock = Clock.System,
            timeZone = TimeZone.currentSystemDefault()
        )
    }
    factory<AccountConsentFieldHelper> {
        AccountConsentFieldHelperImpl(
            accountState = get(),
            consentState = get(),
            remoteStringRepository = get()
        )
    }
}
