/*
 * Pairs an offer type, Deals or Rewards, with its display name.
 */
package com.ralnotra.presentation.c3deals.models

data class C3DealsSegment(
    val type: OfferType,
    val name: String
) {
    enum class OfferType {
        Deals,
        Rewards
    }
}
