package com.ralnotra.presentation.dealsredemptiondetails

import com.ralnotra.repository.deals.models.DealsRedeemedOffer

// Orders redeemed offers by their redemption expiration time.
internal class QRCodeUpdatedExpirationComparator<T> : Comparator<T> {
    /**
     * Throws ClassCastException for any element that isn't a DealsRedeemedOffer; null expiration
     * times sort first.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as DealsRedeemedOffer).redemptionExpirationTime, (b as DealsRedeemedOffer).redemptionExpirationTime);
}
