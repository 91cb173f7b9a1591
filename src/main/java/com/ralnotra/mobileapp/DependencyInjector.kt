package com.ralnotra.mobileapp

import org.koin.core.module.Module

/**
 * The Koin modules that MainApplication starts Koin with; the view models and repositories join
 * later through initializeKmm, and the order-and-pay modules through MopKoinSetup.
 */
object DependencyInjector {
    fun allModules(): List<Module> = listOf(getQuavaza3KoinModule())
}
