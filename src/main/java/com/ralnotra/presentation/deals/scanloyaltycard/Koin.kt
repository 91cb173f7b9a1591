/*
 * Registers the scan-card view model with Koin and exposes that module through a public getter,
 * keeping the module value itself private.
 */
package com.ralnotra.presentation.deals.scanloyaltycard

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val dealsScanLoyaltyCardModule: Module = module {
    viewModel {
        // The initial state is left out, so the default Loading applies, and the error handler is
        // resolved with the GenericError constructor as its parameter.
        DealsScanLoyaltyCardViewModel(
            dealsRepository = get(),
            navigation = get(),
            remoteStringRepository = get(),
            scanCodeFormatter = get(),
            errorHandler = get { parametersOf(DealsScanLoyaltyCardState::GenericError) }
        )
    }
}

val dealsScanLoyaltyCardModuleInjection: Module
    get() = dealsScanLoyaltyCardModule
