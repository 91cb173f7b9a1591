package com.ralnotra.presentation.account

import com.ralnotra.core.TranslationComponent
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val accountModelsInjection: Module = module {
    // navigationEvent comes from the parameters given at injection time; the rest come from the
    // graph.
    viewModel { parameters ->
        AccountViewModel(
            interactor = get(),
            routing = get(),
            navigationEvent = parameters.get(),
            accountEffectAdapter = get(),
        )
    }

    // factory builds a new adapter, with its own TranslationComponent, on every request.
    factory {
        AccountEffectsAdapter(
            translatable = TranslationComponent(),
        )
    }
}
