/*
 * Registers one shared LocationHandlerImpl, and Koin resolves its provider, feature toggles and
 * clock in constructor order.
 */
package com.ralnotra.lib.location

import org.koin.core.module.Module
import org.koin.dsl.module

val locationModule = module {
    single<LocationHandler> { LocationHandlerImpl(get(), get(), get()) }
}

fun getLocationLibraryInjection(): Module = locationModule
