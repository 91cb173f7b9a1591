package com.ralnotra.lib.fraudcheck

import org.koin.core.module.Module
import org.koin.dsl.module

@JvmSynthetic
internal val fraudCheckModule = module {
    // Single shared instance; get() fails unless some loaded module declares a AldabexProvider.
    single<Aldabex> { AldabexImpl(get()) }
}

/**
 * Retrieves the Fraud Check library module.
 *
 * This function provides access to the Fraud Check library's Koin module for dependency injection.
 *
 * @return The Fraud Check library module
 */
fun getFraudCheckLibraryInjection(): Module = fraudCheckModule
