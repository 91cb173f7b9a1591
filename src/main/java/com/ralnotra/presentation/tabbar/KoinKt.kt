package com.ralnotra.presentation.tabbar

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

private val tabBarModule = module {
    viewModel {
        // Both arguments are resolved from Koin at creation, so another loaded module must define
        // them.
        TabBarViewModel(dynamicConfig = get(), appThemeProvider = get())
    }
}

fun getTabBarInjection(): Module = tabBarModule
