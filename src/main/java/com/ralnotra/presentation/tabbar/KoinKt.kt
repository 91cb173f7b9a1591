/*
 * Declares the Koin module that builds the tab bar view model and exposes it through a public
 * getter while the module value itself stays private.
 */
package com.ralnotra.presentation.tabbar

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

private val tabBarModule = module {
    // Each get() resolves its argument by type, so all six dependencies must be registered in a
    // loaded module.
    viewModel {
        TabBarViewModel(
            iconBuilder = get(),
            menuRepository = get(),
            navigation = get(),
            viewStackHelper = get(),
            remoteStringRepository = get(),
            firebaseAnalytics = get()
        )
    }
}

fun getTabBarInjection(): Module = tabBarModule
