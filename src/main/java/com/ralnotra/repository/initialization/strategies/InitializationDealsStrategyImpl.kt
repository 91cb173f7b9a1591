/*
 * Sends deals cache clearing to the C3 repository or the legacy DealsRepository, based on
 * isGalsaVikEnabled read on each call. Loyalty details go to analytics only from the legacy
 * repository.
 */
package com.ralnotra.repository.initialization.strategies

import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsLoyaltyCodeType
import com.ralnotra.repository.initialization.datasources.AnalyticsDataSource
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource

internal class InitializationDealsStrategyImpl(
    private val dealsRepository: DealsRepository,
    private val c3DealsRepository: C3DealsRepository,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val analyticsDataSource: AnalyticsDataSource
) : InitializationDealsStrategy {
    override fun clearCache() {
        when (remoteConfigDataSource.isGalsaVikEnabled) {
            // The C3 path clears both the deals and rewards caches; the legacy path has only a
            // deals cache to clear.
            true -> {
                c3DealsRepository.clearDealsCache()
                c3DealsRepository.clearRewardsCache()
            }
            false -> {
                dealsRepository.clearDealsCache()
            }
        }
    }

    /**
     * Analytics params are set only on the legacy path; with GMA One enabled nothing is reported.
     */
    override fun setAnalyticsParams() {
        if (remoteConfigDataSource.isGalsaVikEnabled) {
            return
        }

        dealsRepository.loyaltyType
            .also { analyticsDataSource.setLoyaltyType(it) }

        // isClr is true for every loyalty code type except ShowAndGo, so ShowAndGo sends false and
        // any other type sends true.
        dealsRepository.loyaltyCodeType
            .let { it != DealsLoyaltyCodeType.ShowAndGo }
            .also { analyticsDataSource.setIsClr(it) }
    }

}
