package com.ralnotra.lib.logging

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The crash-log antilog and Koin's logger, one each; the logger also gets the container itself.
 */
private val loggingLibraryModule: Module = module {
    single<CrashlyticsAntilog> { CrashlyticsAntilogImpl(get(), get()) }
    single<KoinLogger> { KoinLoggerImpl(get(), get(), get(), getKoin()) }
}

val loggingLibraryInjection: Module
    get() = loggingLibraryModule
