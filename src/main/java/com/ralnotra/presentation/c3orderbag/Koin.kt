package com.ralnotra.presentation.c3orderbag

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

public val c3OrderBagModuleInjection: Module = module {
    viewModel {
        // Arguments are positional, so their order must match the view model's constructor
        // parameters.
        C3OrderBagViewModel(
            get<C3OrderBagUseCase>(),
            get<OpenProductDetailsUseCase>(),
            get<RemoveItemUseCase>(),
            get<UpdateItemQuantityUseCase>(),
            get<OpenMenuPageUseCase>(),
        )
    }
}
