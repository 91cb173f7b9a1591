/*
 * Declares a Koin module binding PlacesLibrary to one shared PlacesLibraryImpl whose provider Koin
 * resolves.
 */
package com.ralnotra.provider

import com.ralnotra.lib.places.PlacesLibrary
import com.ralnotra.provider.places.PlacesLibraryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val providerInjection: Module = module {
    single<PlacesLibrary> { PlacesLibraryImpl(get()) }
}
