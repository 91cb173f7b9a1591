package com.ralnotra.presentation.c3moremenu

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val c3MoreMenuModuleInjection get() = c3MoreMenuModule


private val c3MoreMenuModule: Module = module {
    // Koin resolves each of the three constructor arguments by type.
    viewModel { C3MoreMenuViewModel(get(), get(), get()) }
}
