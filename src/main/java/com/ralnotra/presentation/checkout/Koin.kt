/*
 * Provides the Koin module that builds the checkout view model from resolved navigation and an
 * error handler.
 */
package com.ralnotra.presentation.checkout

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

private val c3CheckoutModule = module {
    // The error handler is resolved with GenericError's constructor reference as its parameter.
    viewModel { C3CheckoutViewModel(get(), get { parametersOf(C3CheckoutState::GenericError) }) }
}

fun getC3CheckoutModuleInjection(): Module {
    return c3CheckoutModule
}
