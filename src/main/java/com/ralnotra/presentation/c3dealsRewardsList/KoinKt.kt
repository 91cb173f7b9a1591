/*
 * Koin wiring for the rewards list view model: it binds the list builder and passes every
 * dependency by name.
 */
package com.ralnotra.presentation.c3dealsRewardsList

import com.ralnotra.presentation.c3deals.models.C3DealsListBuilder
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilderImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val c3DealsRewardsListModuleInjection: Module = module {
    // A factory gives a new builder each time one is injected.
    factory<C3DealsListBuilder> { C3DealsListBuilderImpl(get()) }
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
