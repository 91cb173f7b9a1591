/*
 * Pairs a reservation id with a cart id, which may be null.
 */
package com.ralnotra.repository.deals.models

data class DealToUnreserve(
    val offerReserveId: String,
    val cartId: String?,
)
