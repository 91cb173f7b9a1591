package com.ralnotra.repository.bag

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Exposes this package's Koin module for loading into the application.
 */
public fun getC3BagRepositoryInjection(): Module = bagRepositoryModule

private val bagRepositoryModule = module {
}
