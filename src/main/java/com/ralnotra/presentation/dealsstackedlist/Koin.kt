/*
 * Provides a Koin module that creates a new DealsStackedListViewModel on each resolution from
 * injected dependencies.
 */
package com.ralnotra.presentation.dealsstackedlist

import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val dealsStackedListModule = module {
    factory {
        DealsStackedListViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            dealsRepository = get(),
            dealsListBuilder = get(),
            activityRepository = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(DealsStackedListState::GenericError) }
        )
    }
}

fun getDealsStackedListModuleInjection() = dealsStackedListModule
