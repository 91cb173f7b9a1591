/*
 * Serializable data class with one Int offerId, which is also its serialized key.
 */
package com.ralnotra.repository.deals.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class DealsActivateOfferRequest(
  val offerId: Int
)
