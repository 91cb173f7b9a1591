/*
 * Loads the given modules into the global Koin context, which must already be started.
 */
package com.ralnotra.presentation.initialization.koin

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

internal fun initializeKoin(modules: List<Module>) {
    loadKoinModules(modules)
}
