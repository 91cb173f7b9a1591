package com.ralnotra.repository.c3deals.models

/**
 * Represents a filter for [C3DealOffer]s
 */
data class C3DealOfferFilter(
    /**
     * Translation key for the filter
     */
    val translationKey: String,

    /**
     * Fulfillment type of the filter
     */
    val fulfillmentType: C3OfferFulfillmentType,
)
