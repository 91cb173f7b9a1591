/*
 * Picks the analytics offer type for a possibly null deals item, falling back to deal when nothing
 * matches, including a null item.
 */
package com.ralnotra.repository.deals.utils

import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.repository.deals.models.DealsDetailsItem

val DealsDetailsItem?.analyticsOfferType: String
    get() = when {
        // The reward check comes first, so an item that is both a reward and tagged stacked
        // reports as reward.
        this?.isReward == true -> AnalyticsParameters.OfferType.REWARD.value
        this?.contentTags?.isStackedOffer == true -> AnalyticsParameters.OfferType.STACKED.value
        else -> AnalyticsParameters.OfferType.DEAL.value
    }
