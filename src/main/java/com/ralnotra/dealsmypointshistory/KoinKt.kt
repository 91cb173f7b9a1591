@file:JvmName("KoinKt")

package com.ralnotra.dealsmypointshistory

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val dealsMyPointsHistoryInjection: Module = module {

    // Resolved without parameters (the screens' view-model factory passes none), so the view model
    // starts in its default Loading state; its error handler builds this screen's generic error.
    viewModel {
        DealsMyPointsHistoryViewModel(
                navigation = get(),
                dealsRepository = get(),
                remoteStringRepository = get(),
                errorHandler = get { parametersOf(GenericErrorFactory) })
    }
}
