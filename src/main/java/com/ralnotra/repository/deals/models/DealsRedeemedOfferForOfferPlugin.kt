/*
 * Maps a redeemed-offer response item into a model field by field, renaming redeemedAt to
 * redemptionDate and burntAt to burnDate.
 */
package com.ralnotra.repository.deals.models

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.repository.deals.datasources.models.DealsRedeemedOfferResponseItem
import kotlin.time.Instant

data class DealsRedeemedOfferForOfferPlugin(
    val offerKey: DealsOfferKey,
    val title: String?,
    val startDate: Instant?,
    val endDate: Instant?,
    val redemptionDate: Instant?,
    val burnt: Boolean,
    val burnDate: Instant?
) {
    companion object {
        /**
         * Arguments are passed by position, so reordering the constructor's Instant parameters
         * would swap the dates without any compile error.
         */
        internal fun from(data: DealsRedeemedOfferResponseItem): DealsRedeemedOfferForOfferPlugin {
            return DealsRedeemedOfferForOfferPlugin(
                data.offerKey,
                data.title,
                data.startDate,
                data.endDate,
                data.redeemedAt,
                data.burnt,
                data.burntAt
            )
        }
    }
}
