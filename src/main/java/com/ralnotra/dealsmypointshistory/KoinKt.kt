@file:JvmName("KoinKt")

package com.ralnotra.dealsmypointshistory

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val dealsMyPointsHistoryInjection: Module = module {

    // initialState must be passed as a parameter when resolving; the constructor default is never
    // used here.
    viewModel { (initialState: DealsMyPointsHistoryState) ->
        DealsMyPointsHistoryViewModel(
                navigation = get(),
                dealsRepository = get(),
                remoteStringRepository = get(),
                initialState = initialState,
                errorHandler = get())
    }
}
