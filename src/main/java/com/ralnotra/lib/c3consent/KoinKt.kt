package com.ralnotra.lib.c3consent

import org.koin.dsl.module

/**
 * Library module for Koin: one consent facade over the OneTrust provider of the config.
 */
val c3ConsentLibModule = module {
    single<C3Consent> { C3ConsentImpl(get()) }
}

/**
 * Koin Injection Creation for C3Consent library
 */
fun getC3ConsentLibInjection() = c3ConsentLibModule
