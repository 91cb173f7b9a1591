/*
 * Orders redeemed offers by redemption expiration time using the injected comparator.
 */
package com.ralnotra.presentation.deals

import com.ralnotra.repository.deals.models.DealsRedeemedOffer
import kotlin.time.Instant

internal class RedemptionExpirationComparator<T>(private val comparator: Comparator<Instant?>) : Comparator<T> {
    public override fun compare(o1: T, o2: T): Int {
        // Both items must be DealsRedeemedOffer or the casts throw ClassCastException; the
        // injected comparator decides null placement.
        return comparator.compare((o1 as DealsRedeemedOffer).redemptionExpirationTime, (o2 as DealsRedeemedOffer).redemptionExpirationTime)
    }
}
