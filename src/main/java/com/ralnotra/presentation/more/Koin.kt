/*
 * Registers how Koin builds MoreViewModel, and includes the platform module so MoreHelper can also
 * be resolved.
 */
package com.ralnotra.presentation.more

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val moreInjection: Module = module {
    includes(morePlatformInjection)
    factory {
        // factory creates a new view model on each lookup, and the error handler receives the
        // GenericError constructor as a parameter.
        MoreViewModel(
            iconBuilder = get(),
            menuRepository = get(),
            onboardingRepository = get(),
            navigation = get(),
            remoteStringRepository = get(),
            moreHelper = get(),
            errorHandler = get { parametersOf(MoreState::GenericError) }
        )
    }
}
