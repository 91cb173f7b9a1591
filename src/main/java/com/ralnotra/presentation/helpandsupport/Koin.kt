/*
 * Registers the help and support view model and a single shared TechnicalDetailsBuilder, and
 * exposes the module through a public getter.
 */
package com.ralnotra.presentation.helpandsupport

import org.koin.core.parameter.parametersOf
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.presentation.helpandsupport.utils.TechnicalDetailsBuilder
import com.ralnotra.presentation.helpandsupport.utils.TechnicalDetailsBuilderImpl
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

private val helpAndSupportModule = module {
    viewModel { HelpAndSupportViewModel(
            serviceRepository = get(),
            navigation = get(),
            technicalDetailsBuilder = get(),
            remoteStringRepository = get(),
            linkMapper = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(HelpAndSupportState::GenericError) }
        ) }
    single<TechnicalDetailsBuilder> {
        // Device info is taken from the platform configuration, and the other seven arguments are
        // resolved by type in positional order.
        TechnicalDetailsBuilderImpl(get(), get(), get(), get(), get(), get(), get<PlatformConfiguration>().deviceInfo, get())
    }
}

val helpAndSupportInjection get() = helpAndSupportModule
