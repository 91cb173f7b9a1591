/*
 * Pairs a reserved offer's id with an optional cart id.
 */
package com.ralnotra.repository.deals.models

data class DealsReservedOffer(
    val offerId: String,
    val cartId: String?
)
