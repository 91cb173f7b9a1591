/*
 * Registers a Koin module that builds the scanner view model and its code validator and
 * remote-config source. Every binding is a factory, so each resolution creates a new instance
 * rather than sharing one.
 */
package com.ralnotra.presentation.scanner

import com.ralnotra.presentation.scanner.datasources.ScannerRemoteConfigDataSource
import com.ralnotra.presentation.scanner.datasources.ScannerRemoteConfigDataSourceImpl
import com.ralnotra.presentation.scanner.utils.LuhnCodeValidator
import com.ralnotra.presentation.scanner.utils.LuhnCodeValidatorImpl
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val scannerViewModelInjection: Module = module {
    factory {
        // Each constructor argument is resolved from the Koin graph, and the error handler is
        // resolved with ScannerState::GenericError passed in as its parameter.
        ScannerViewModel(
            luhnCodeValidator = get(),
            navigation = get(),
            mopPickupLocationProvider = get(),
            permissionHandler = get(),
            remoteConfigDataSource = get(),
            remoteStringRepository = get(),
            medsLinkResolver = get(),
            c3RestaurantRepository = get(),
            errorHandler = get { parametersOf(ScannerState::GenericError) }
        )
    }
    factory<LuhnCodeValidator> { LuhnCodeValidatorImpl() }
    // The data source's single dependency is resolved from the graph by type.
    factory<ScannerRemoteConfigDataSource> { ScannerRemoteConfigDataSourceImpl(get()) }
}
