package com.ralnotra.presentation.c3mobilecode

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Exposes the private module. The module itself is built only once, when this file's properties
 * are initialized.
 */
val c3MobileCodeModuleInjection: Module get() = c3MobileCodeModule

private val c3MobileCodeModule = module {
    // Each get() is resolved from the Koin graph only when the view model is created. A missing
    // binding fails at that point, not when the module loads.
    viewModel { C3MobileCodeViewModel(
        remoteStringRepository = get(),
        c3DealStackRepository = get(),
        a2CDSRepository = get(),
        c3MobileCodeNavigator = get(),
        loadProfilePersonalData = get(),
        trackControlSelect = get(),
        trackAddRewardsYouPressed = get(),
        trackViewOfferPressed = get(),
        trackViewOfferError = get(),
        trackViewCodePressed = get(),
        trackBackButtonPressed = get(),
        trackStartOrder = get(),
        trackEditModeVisualsPressed = get(),
        trackEditModeCloseVisualsPressed = get(),
        trackRemoveOffer = get(),
        trackStartOrderCodeError = get(),
        trackCreateMobileCodeError = get()
    ) }
}
