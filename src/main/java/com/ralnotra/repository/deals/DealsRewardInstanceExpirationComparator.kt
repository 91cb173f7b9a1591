/*
 * Orders offer search items by activeCode expiration, earliest first. A missing activeCode or
 * expiration yields null, which compareValues sorts ahead of any value.
 */
package com.ralnotra.repository.deals

import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseItem

class DealsRewardInstanceExpirationComparator : Comparator<Any> {
    override fun compare(
        o1: Any,
        o2: Any,
    ): Int {
        val firstRewardInstance = (o1 as DealsOfferSearchResponseItem).activeCode
        val secondRewardInstance = (o2 as DealsOfferSearchResponseItem).activeCode
        return compareValues(firstRewardInstance?.expiration, secondRewardInstance?.expiration)
    }
}
