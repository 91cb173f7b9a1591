package com.ralnotra.lib.stringutils

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Koin resolves the constructor parameters of both classes from the graph.
 */
private val stringFormatterPlatformModule = module {
    singleOf(::DateFormatter)
    singleOf(::DateTimeFormatter)
}

fun getStringFormatterPlatformInjection(): Module = stringFormatterPlatformModule
