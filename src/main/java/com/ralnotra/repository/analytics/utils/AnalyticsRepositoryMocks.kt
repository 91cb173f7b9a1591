/*
 * Holds a repository together with its four strategy objects so tests can reach each one directly;
 * generateMocks fills it with mocks.
 */
package com.ralnotra.repository.analytics.utils

import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.strategies.Ga4AnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.KochavaAnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.MParticleAnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.PlexureAnalyticsStrategy

/**
 * Plain holder; its positional constructor order is repository, ga4, kochava, plexure, mParticle.
 */
class AnalyticsRepositoryMocks(
    val repository: AnalyticsRepository,
    val ga4: Ga4AnalyticsStrategy,
    val kochava: KochavaAnalyticsStrategy,
    val plexure: PlexureAnalyticsStrategy,
    val mParticle: MParticleAnalyticsStrategy
)
