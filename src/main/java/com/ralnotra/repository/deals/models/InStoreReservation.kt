/*
 * Pairs a reservation id with a cart id, both required and non-null.
 */
package com.ralnotra.repository.deals.models

data class InStoreReservation(
    val reservationId: String,
    val cartId: String,
)
