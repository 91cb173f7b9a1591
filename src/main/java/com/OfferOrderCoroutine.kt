/*
 * Makes order-repository calls for one fixed offer, fetching its order promotion or validating it.
 * Each result passes through getOrThrow, and validateOffer drops the value it returns.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.Offer
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.dataprovider.mop.OrderRepository

class OfferOrderCoroutine(
    private val repository: OrderRepository,
    private val offer: Offer
) {
    suspend fun orderPromotion(): Any? {
        return repository.order.getOrderPromotion(offer).getOrThrow()
    }

    suspend fun validateOffer() {
        repository.order.validateOffer(offer).getOrThrow()
    }
}
