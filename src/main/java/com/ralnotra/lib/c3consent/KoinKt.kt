package com.ralnotra.lib.c3consent

import org.koin.dsl.module

/**
 * Library module for Koin; its body declares no definitions of its own.
 */
val c3ConsentLibModule = module {
    includes()
}

/**
 * Koin Injection Creation for C3Consent library
 */
fun getC3ConsentLibInjection() = c3ConsentLibModule
