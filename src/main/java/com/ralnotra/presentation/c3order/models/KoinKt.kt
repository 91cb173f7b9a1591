@file:JvmName("KoinKt")

package com.ralnotra.presentation.c3order.models

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Empty module: loading it registers no definitions for this package.
 */
val c3OrderPresentationModelsInjection: Module = module {

}
