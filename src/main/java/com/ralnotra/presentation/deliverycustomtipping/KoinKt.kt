package com.ralnotra.presentation.deliverycustomtipping

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val deliveryCustomTippingModuleInjection: Module = module {
    // The dispatcher is resolved by name; the other two arguments by type.
    viewModel { DeliveryCustomTippingViewModel(get(), get(), get(named("revolver-view-model-dispatcher-name"))) }
}
