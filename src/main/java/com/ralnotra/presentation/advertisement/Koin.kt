/*
 * Registers the advertisement helpers the home and deals view models take in one Koin module, so
 * that getAdvertisementPresentationModelsInjection can hand them out. Each helper is a factory, so
 * every injection builds a new instance and resolves its constructor arguments from the graph by
 * type.
 */
package com.ralnotra.presentation.advertisement

import com.ralnotra.presentation.advertisement.utils.ActionCardBuilder
import com.ralnotra.presentation.advertisement.utils.ActionCardBuilderImpl
import com.ralnotra.presentation.advertisement.utils.ActionCardValidationImpl
import com.ralnotra.presentation.advertisement.utils.ActionCardValidator
import com.ralnotra.presentation.advertisement.utils.AdvertisementAnalyticsHelper
import com.ralnotra.presentation.advertisement.utils.AdvertisementAnalyticsHelperImpl
import kotlin.time.Clock
import org.koin.core.module.Module
import org.koin.dsl.module

private val advertisementPresentationModelsModule = module {
    factory<AdvertisementAnalyticsHelper> { AdvertisementAnalyticsHelperImpl(get(), get(), get()) }
    // The builder gets the system clock directly, and a lambda that resolves its dependency from
    // Koin only when the builder calls it, not when the builder is created.
    factory<ActionCardBuilder> { ActionCardBuilderImpl(get(), get(), get(), get(), get(), get(), Clock.System, { get() }) }
    factory<ActionCardValidator> { ActionCardValidationImpl(get(), get(), get(), get()) }
}

/**
 * The advertisement helpers the home and deals view models take: analytics helper, action card builder and validator.
 */
fun getAdvertisementPresentationModelsInjection(): Module = advertisementPresentationModelsModule
