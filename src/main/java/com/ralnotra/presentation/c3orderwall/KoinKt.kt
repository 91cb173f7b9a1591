@file:JvmName("KoinKt")

package com.ralnotra.presentation.c3orderwall

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declares no definitions, so loading this module registers no bindings in Koin.
 */
val c3OrderWallModuleInjection: Module = module {
}
