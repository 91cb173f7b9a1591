/*
 * Copies a DealsReservedOffer's offer id and nullable cart id into this model; the cart id may
 * stay null.
 */
package com.ralnotra.presentation.mop.models

import com.ralnotra.repository.deals.models.DealsReservedOffer

data class MopReservedPromotion(
    val offerId: String,
    val cartId: String?
) {
    companion object {
        fun from(dealsReserveOffer: DealsReservedOffer): MopReservedPromotion = with(dealsReserveOffer) {
            MopReservedPromotion(offerId, cartId)
        }
    }
}
