package com.ralnotra.presentation.c3dealsRewardsList

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val c3DealsRewardsListModuleInjection: Module = module {
    viewModel {
        C3DealsRewardsListViewModel(
            navigation = get(),
            dealsRepository = get(),
            pointsStateHolder = get(),
            dealsListBuilder = get(),
            errorHandler = get { parametersOf(C3DealsRewardsListState::GenericError) }
        )
    }
}
