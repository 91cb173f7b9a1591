/*
 * Deserializable wrapper for the list of offers an offer search returns.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class DealsOfferSearchResponse (
    val offers: List<DealsOfferSearchResponseItem>
)
