/*
 * Holds the filters for a deals offer search as a kotlinx-serializable value; every field has a
 * default, so callers set only the criteria they need.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

/**
 * Unlike the other fields, which default to null, venueIds is never null and defaults to an empty
 * list.
 */
@Serializable
data class DealsOfferSearchRequest(
    val categoryId: Int? = null,
    val ignoreDailyTimeFilter: Boolean? = null,
    val ignoreDayFilter: Boolean? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val marketId: Int? = null,
    val tagExpression: String? = null,
    val venueIds: List<Int> = emptyList(),
    val includeRenewableOffers: Boolean? = null,
    val withProduct: Boolean? = null,
    val withOfferData: Boolean? = null
)
