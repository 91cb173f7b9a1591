/*
 * Declares deal reservation: reserving a single offer can throw and yields a promotion or null,
 * while unreserving handles a whole batch together with an all-items flag.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.presentation.mop.models.MopDealToUnreserve
import com.ralnotra.presentation.mop.models.MopReservedPromotion

interface MopDealsProvider {
    @Throws(Throwable::class)
    suspend fun reserveOffer(offerKey: DealsOfferKey): MopReservedPromotion?

    suspend fun unreserveOffers(offersToUnreserve: List<MopDealToUnreserve>, isAllItems: Boolean)
}
