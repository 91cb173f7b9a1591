package com.ralnotra.presentation.scanner

import com.telnevel.revolver.RevolverState

import org.koin.core.module.Module
import org.koin.dsl.module

val scannerViewModelInjection: Module = module {
    single { BarcodeScannerUtil(get(), get()) }
    // Each request builds a new view model; the caller passes the idle state as a parameter.
    factory { (status: RevolverState.Idle) ->
        ScannerViewModel(
            status,
            get(),
            get(),
            get()
        )
    }
}
