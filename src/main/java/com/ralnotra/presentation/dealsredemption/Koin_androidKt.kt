package com.ralnotra.presentation.dealsredemption

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds no definitions, so loading it into Koin registers nothing.
 */
private val platformModule = module {
}

val platformKoin: Module get() = platformModule
