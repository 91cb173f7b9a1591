@file:JvmName("KoinKt")

package com.ralnotra.presentation.registration

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * koin object for dependency injection for the registration module
 */
private val registrationModule = module {
    // Each get() resolves one constructor argument by type from the loaded Koin modules.
    viewModel<RegistrationViewModel> { RegistrationViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}

fun getRegistrationModuleInjection(): Module = registrationModule
