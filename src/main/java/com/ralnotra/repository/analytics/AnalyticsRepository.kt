/*
 * Declares the repository that exposes one strategy object per analytics backend: GA4, Kochava,
 * mParticle and Plexure. The empty companion lets other code attach extension functions to the
 * interface.
 */
package com.ralnotra.repository.analytics

import com.ralnotra.repository.analytics.strategies.Ga4AnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.KochavaAnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.MParticleAnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.PlexureAnalyticsStrategy

interface AnalyticsRepository {
    val ga4: Ga4AnalyticsStrategy
    val kochava: KochavaAnalyticsStrategy
    val mParticle: MParticleAnalyticsStrategy
    val plexure: PlexureAnalyticsStrategy

    companion object
}
