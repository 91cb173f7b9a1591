package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.KoinModuleRegistrar
import org.koin.core.module.Module
import org.koin.dsl.module

private val c3OrderFulfillmentSearchModule = module(moduleDeclaration = KoinModuleRegistrar(5))

/**
 * Returns the same module instance on every call.
 */
fun getC3OrderFulfillmentSearchModuleInjection(): Module {
        return c3OrderFulfillmentSearchModule
}
