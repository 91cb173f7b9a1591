/*
 * Sorts points-history items newest first by swapping the arguments, so a later dateRequested
 * ranks earlier; any other element type fails the cast.
 */
package com.ralnotra.repository.deals

import com.ralnotra.repository.deals.datasources.models.DealsPointsHistoryResponse

class DealsPointsHistoryDateComparator : Comparator<Any> {
    override fun compare(
        o1: Any,
        o2: Any,
    ): Int =
        compareValues(
            (o2 as DealsPointsHistoryResponse.DealsPointsHistoryResponseItem).dateRequested,
            (o1 as DealsPointsHistoryResponse.DealsPointsHistoryResponseItem).dateRequested,
        )
}
