package com.ralnotra.repository.analytics

import com.ralnotra.repository.analytics.adapters.Ga4AnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.Ga4AnalyticsAdapterImpl
import com.ralnotra.repository.analytics.adapters.KochavaAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.KochavaAnalyticsAdapterImpl
import com.ralnotra.repository.analytics.adapters.MParticleAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.MParticleAnalyticsAdapterImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Adapters are registered as factories, so each injection creates a new instance. Each one
 * resolves its provider through get().
 */
private val analyticsRepositoryModule = module {
    // Adapters
    factory<Ga4AnalyticsAdapter> { Ga4AnalyticsAdapterImpl(get()) }
    factory<KochavaAnalyticsAdapter> { KochavaAnalyticsAdapterImpl(get()) }
    factory<MParticleAnalyticsAdapter> { MParticleAnalyticsAdapterImpl(get()) }
}

/**
 * Every access returns the same private module instance.
 */
val analyticsRepositoryInjection: Module get() = analyticsRepositoryModule
