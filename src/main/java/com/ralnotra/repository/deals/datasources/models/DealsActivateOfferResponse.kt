/*
 * Serializable data class with one String offerUniqueInstanceId, required when decoding because it
 * has no default.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class DealsActivateOfferResponse(
  val offerUniqueInstanceId: String
)
