package com.ralnotra.presentation.checkout

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

private val c3CheckoutModule = module {
    // The get() calls resolve Navigation and the error handler; state starts as Loading.
    viewModel { C3CheckoutViewModel(get(), get()) }
}

fun getC3CheckoutModuleInjection(): Module {
    return c3CheckoutModule
}
