/*
 * Pairs a list of deal offers with a list of offer filters.
 */
package com.ralnotra.repository.c3deals.models

data class C3DealsResult(
    val deals: List<C3DealOffer>,
    val filters: List<C3DealOfferFilter>,
)
