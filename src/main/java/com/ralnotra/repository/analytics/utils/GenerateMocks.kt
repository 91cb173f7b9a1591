/*
 * Builds Mokkery mocks for analytics tests: one per strategy interface, then an
 * AnalyticsRepository mock whose strategy properties return those same instances, all returned
 * together as AnalyticsRepositoryMocks.
 */
package com.ralnotra.repository.analytics.utils

import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.strategies.Ga4AnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.KochavaAnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.MParticleAnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.PlexureAnalyticsStrategy

import dev.mokkery.MockMode
import dev.mokkery.answering.returns
import dev.mokkery.every
import dev.mokkery.mock

/**
 * Extension on the companion, so callers write AnalyticsRepository.generateMocks(); let turns the
 * body into one expression whose value is the final holder.
 */
fun AnalyticsRepository.Companion.generateMocks() = let {
    // autoUnit answers Unit-returning calls without stubbing; calls returning other types still
    // need an every block.
    val ga4 = mock<Ga4AnalyticsStrategy>(MockMode.autoUnit)
    val kochava = mock<KochavaAnalyticsStrategy>(MockMode.autoUnit)
    val plexure = mock<PlexureAnalyticsStrategy>(MockMode.autoUnit)
    val mParticle = mock<MParticleAnalyticsStrategy>(MockMode.autoUnit)
    // The repository mock hands out the strategy mocks created above.
    val repository = mock<AnalyticsRepository>(MockMode.autoUnit) {
        // this@mock selects the mock's own property, because the local vals share its names.
        every { this@mock.ga4 } returns ga4
        every { this@mock.kochava } returns kochava
        every { this@mock.plexure } returns plexure
        every { this@mock.mParticle } returns mParticle
    }
    // Arguments follow the holder's constructor order.
    AnalyticsRepositoryMocks(repository, ga4, kochava, plexure, mParticle)
}
