/*
 * Maps a repository fulfillment type to its filter variant; the exhaustive when never yields All,
 * which only C3DealsOfferFilters adds.
 */
@file:JvmName("C3DealsFilterKt")

package com.ralnotra.presentation.c3deals.models

import com.ralnotra.repository.c3deals.models.C3OfferFulfillmentType

internal fun C3OfferFulfillmentType.toFilterType() =
    when (this) {
        C3OfferFulfillmentType.Pickup -> C3DealsFilterVariant.Pickup
        C3OfferFulfillmentType.McDelivery -> C3DealsFilterVariant.McDelivery
    }
