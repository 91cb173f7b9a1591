/*
 * Koin module that creates a new PackagingSelectionViewModel on each request, resolving its
 * dependencies from the container.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.packagingselection

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

public val packagingSelectionModuleInjection: Module = module {
    factory {
        PackagingSelectionViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(PackagingSelectionState::GenericError) }
        )
    }
}
