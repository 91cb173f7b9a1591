/*
 * Maps each offer type to its key; StackedOffer's key contains a space.
 */
package com.ralnotra.repository.analytics.generated

enum class OfferType(val key: String) {
    Reward("reward"),
    Deal("deal"),
    StackedOffer("stacked offer")
}
