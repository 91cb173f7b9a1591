package com.ralnotra.presentation.homesplash

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val homeSplashModuleInjection: Module = module {
    // factoryOf creates a new view model on each injection rather than sharing one.
    factoryOf(::HomeSplashViewModel)
}
