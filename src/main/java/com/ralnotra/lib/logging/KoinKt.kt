package com.ralnotra.lib.logging

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declares no definitions, so loading it adds nothing to the Koin container.
 */
private val loggingLibraryModule: Module = module { }

val loggingLibraryInjection: Module
    get() = loggingLibraryModule
