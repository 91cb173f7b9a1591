/*
 * Registers the mobile code view model with Koin. The repository, navigation, points holder and
 * error handler come from the container, while the clock is the system clock and the refresh
 * threshold is zero seconds. The error handler is resolved with the GenericError constructor as a
 * parameter.
 */
package com.ralnotra.presentation.c3mobilecode

import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Each read returns the same private module instance.
 */
val c3MobileCodeModuleInjection: Module get() = c3MobileCodeModule

private val c3MobileCodeModule = module {
    viewModel {
        C3MobileCodeViewModel(
            dealstackRepository = get(),
            navigation = get(),
            clock = Clock.System,
            refreshThreshold = 0.seconds,
            pointsStateHolder = get(),
            errorHandler = get { parametersOf(C3MobileCodeState::GenericError) }
        )
    }
}
