package com.ralnotra.presentation.account

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val accountModuleInjection: Module = module {
    // Pulls in accountModelsInjection, which supplies the AccountEffectsAdapter that this
    // AccountViewModel needs.
    includes(accountModelsInjection)

    viewModel { parameters ->
        AccountViewModel(
            interactor = get(),
            routing = get(),
            navigationEvent = parameters.get(),
            accountEffectAdapter = get(),
        )
    }
}
