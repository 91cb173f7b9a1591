package com.ralnotra.presentation.advertisement

import org.koin.core.module.Module
import org.koin.dsl.module

private val advertisementPresentationModelsModule = module {
}

/**
 * Exposes an empty module, so registering it adds no presentation-model definitions.
 */
fun getAdvertisementPresentationModelsInjection(): Module = advertisementPresentationModelsModule
