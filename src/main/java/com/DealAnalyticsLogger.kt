/*
 * Adds three parameters describing a pressed deal to an analytics event, picking one of two
 * parameter sets by kind. As a function over AnalyticsEventData it is handed the event data, and
 * each param call inside with(data) records one key and value. Kind 0 writes offer id, name and
 * type; any other kind writes content id, name and type. Both sets take the id from the item's
 * offer key and the name from its title.
 */
package com

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.deals.DealsEvent

/**
 * Adds the pressed deal's parameters to an analytics event; [kind] selects offer or content parameters.
 */
class DealAnalyticsLogger(
    val dealPressed: DealsEvent.DealPressed,
    val kind: Int
) : Function1<AnalyticsEventData, Unit> {
    override fun invoke(data: AnalyticsEventData) {
        // Only 0 selects the offer parameters; every other value, negative or large, falls through
        // to the content branch.
        when (kind) {
            0 -> with(data) {
                param(
                    key = AnalyticsParameters.OfferId,
                    value = dealPressed.dealsListItem.offerKey.offerId.toString()
                )
                param(
                    key = AnalyticsParameters.OfferName,
                    value = dealPressed.dealsListItem.title
                )
                param(
                    key = AnalyticsParameters.OfferType,
                    value = AnalyticsParameters.OfferType.DEAL
                )
            }
            else -> with(data) {
                // Unlike the offer id, which is passed as a plain string, the content id is
                // wrapped in ContentId.Value.
                param(
                    key = AnalyticsParameters.ContentId,
                    value = AnalyticsParameters.ContentId.Value(
                        dealPressed.dealsListItem.offerKey.offerId.toString()
                    )
                )
                param(
                    key = AnalyticsParameters.ContentName,
                    value = dealPressed.dealsListItem.title
                )
                param(
                    key = AnalyticsParameters.ContentType,
                    value = AnalyticsParameters.ContentType.STACK
                )
            }
        }
    }
}
