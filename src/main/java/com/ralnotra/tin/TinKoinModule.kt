package com.ralnotra.tin

import mcdonalds.dataprovider.TaxIdentificationNumberManager

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * One shared instance for the app, built on the application context so it is not tied to an
 * activity.
 */
val tinModule: Module = module(moduleDeclaration = {
    single<TaxIdentificationNumberManager> { TinManager(context = androidApplication()) }
})
