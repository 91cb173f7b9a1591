/*
 * Registers a Koin module that supplies FulfillmentTrackerBuilder, backed by
 * FulfillmentTrackerBuilderImpl.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.c3order.models

import com.ralnotra.presentation.c3order.utils.FulfillmentTrackerBuilder
import com.ralnotra.presentation.c3order.utils.FulfillmentTrackerBuilderImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val c3OrderPresentationModelsInjection: Module = module {
    // factory creates a new instance on each request, and each get() resolves one constructor
    // argument from the Koin graph by type.
    factory<FulfillmentTrackerBuilder> { FulfillmentTrackerBuilderImpl(get(), get(), get()) }
}
