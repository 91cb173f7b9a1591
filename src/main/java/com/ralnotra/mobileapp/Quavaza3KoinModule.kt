package com.ralnotra.mobileapp

import org.koin.core.module.Module
import org.koin.dsl.module

val koinModule: Module = module {

}

/**
 * Returns the single top-level module, so every call yields the same instance.
 */
fun getQuavaza3KoinModule(): Module {
    return koinModule
}
