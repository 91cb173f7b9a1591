package com.ralnotra.repository.deals.models

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.repository.deals.datasources.models.DealsConsumerCart

/**
 * Result of an in-store offer lookup in a consumer cart.
 *
 * @property cartState  state of the offer as consumer cart
 * @property reservation  offer reservation with relevant identifiers; may be `null`
 */
data class OfferInStoreResult(val cartState: OfferCartState, val reservation: InStoreReservation?) {

    /**
     * The when below has no else branch, so adding a CartState value fails compilation until it is
     * mapped here.
     */
    companion object {

        /**
         * Create result from offer key and consumer cart instance including offer reservations.
         */
        fun from(cart: DealsConsumerCart, offerKey: DealsOfferKey): OfferInStoreResult {
            // reservation for offer matching the specified offer key
            val reservation = cart.reservations.firstOrNull { DealsConsumerCart.matchesOffer(it, offerKey) }
                ?.let { InStoreReservation(it.id, cart.id) }

            // map consumer cart state to offer cart state
            val cartState = when (cart.state) {
                // The state is mapped from the cart alone, whether or not a reservation matched.
                DealsConsumerCart.CartState.Open -> OfferCartState.Active
                DealsConsumerCart.CartState.Locked, DealsConsumerCart.CartState.Timeout -> OfferCartState.AlreadyRedeemed
                DealsConsumerCart.CartState.Closed, DealsConsumerCart.CartState.Verified -> OfferCartState.Used
            }

            // reservation is null when no cart reservation matches the key. If several match, only
            // the first is kept.
            return OfferInStoreResult(cartState = cartState, reservation = reservation)
        }
    }

}
