/*
 * Converts a carts response into a domain cart, and offers helpers for sorting carts by state and
 * finding the reservation for an offer. from copies fields across one by one, maps the response's
 * state and item type enums onto the nested enums, and turns the application value into a string
 * with toString.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.deals.DealsOfferKey

data class DealsConsumerCart(
    val id: String,
    val applicationType: String,
    val expiresInUtc: String,
    val state: CartState,
    val saleInfo: CartSaleInfo?,
    val reservations: List<CartReservation>
) {
    companion object {
        /**
         * Internal, so only this module builds carts from responses; the exhaustive when blocks
         * will not compile if a response enum gains a value that has no mapping.
         */
        internal fun from(response: DealsGetCartsResponse) =
            DealsConsumerCart(
                id = response.id,
                applicationType = response.application.toString(),
                expiresInUtc = response.expiresInUtc,
                state =
                    when (response.state) {
                        DealsGetCartsResponse.State.Open -> CartState.Open
                        DealsGetCartsResponse.State.Locked -> CartState.Locked
                        DealsGetCartsResponse.State.Timeout -> CartState.Timeout
                        DealsGetCartsResponse.State.Closed -> CartState.Closed
                        DealsGetCartsResponse.State.Verified -> CartState.Verified
                    },
                saleInfo =
                    response.saleInfo?.let { CartSaleInfo(it.posSaleId, it.saleDateLocal) },
                reservations =
                    response.reservations.map {
                        CartReservation(
                            id = it.id,
                            itemType =
                                when (it.itemType) {
                                    DealsGetCartsResponse.Reservation.ItemType.Offer -> ReservationItemType.Offer
                                    DealsGetCartsResponse.Reservation.ItemType.OfferInstance -> ReservationItemType.OfferInstance
                                },
                            itemId = it.itemId,
                            redeemed = it.redeemed
                        )
                    }
            )

        /**
         * True when itemId equals the offer id's string form or the instance unique id; itemType
         * is not checked, so either kind of reservation can match.
         */
        fun matchesOffer(reservation: CartReservation, offerKey: DealsOfferKey): Boolean =
            reservation.itemId == offerKey.offerId.toString() ||
                reservation.itemId == offerKey.offerInstanceUniqueId

        /**
         * Verified and Closed both count as used; Open and Locked fall in neither list.
         */
        val usedStates = listOf(CartState.Verified, CartState.Closed)
        val expiredStates = listOf(CartState.Timeout)
    }

    enum class CartState {
        Open,
        Locked,
        Timeout,
        Closed,
        Verified
    }

    data class CartSaleInfo(val posSaleId: String, val saleDateLocal: String)

    data class CartReservation(
        val id: String,
        val itemType: ReservationItemType,
        val itemId: String,
        val redeemed: Boolean
    )

    enum class ReservationItemType {
        Offer,
        OfferInstance
    }
}
