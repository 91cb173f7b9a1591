package com.ralnotra.lib.networking.koin

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This module defines nothing, so including it adds no bindings.
 */
val networkLibInjection: Module = module {

}
