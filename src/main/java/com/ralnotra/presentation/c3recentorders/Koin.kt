package com.ralnotra.presentation.c3recentorders

import com.ralnotra.presentation.navigation.Navigation
import org.koin.core.module.Module
import org.koin.dsl.module

val c3RecentOrdersModuleInjection: Module = module {
    // Navigation comes as a resolve-time parameter; each resolution builds a new view model.
    factory { (navigation: Navigation) ->
        C3RecentOrdersViewModel(
            get(),
            get(),
            navigation,
            get()
        )
    }
}
