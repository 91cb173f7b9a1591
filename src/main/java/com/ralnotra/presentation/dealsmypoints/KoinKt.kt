package com.ralnotra.presentation.dealsmypoints

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val dealsMyPointsInjection: Module = module {
    // Scoped to the Android ViewModel lifecycle. Router and repository resolve from the Koin
    // graph.
    viewModel { parameters ->
        DealsMyPointsViewModel(
            router = get(),
            dealsRepository = get()
        )
    }

    // factory creates a fresh interactor on every request, so nothing is cached.
    factory { parameters ->
        dealsMyPointsViewAppearedInteractorFactory(
            dealPointsRepository = get(),
            routingManager = get(),
            remoteStringRepository = get(),
            errorDialogMapper = get(),
            deepLinkResolver = get(),
            compositeEvents = get()
        )
    }
}
