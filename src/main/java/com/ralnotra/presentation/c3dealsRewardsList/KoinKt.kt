package com.ralnotra.presentation.c3dealsRewardsList

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val c3DealsRewardsListModuleInjection: Module = module {
    viewModelOf(::C3DealsRewardsListViewModelImpl)

    with(get<ComponentFactory>()) {
        factoryOfNavigationDecorator(Destination::C3DealsRewardsListModule) { _, _ ->
            attach { /* no-op */ }
            // The binder gets the view model registered above through viewModelOf.
            attachState { C3DealsRewardsListBinder(viewModel = getViewModel()) }
        }
    }
}
