/*
 * Serializable key pairing an integer offer id with a nullable instance unique id.
 */
package com.ralnotra.core.deals

import kotlinx.serialization.Serializable

@Serializable
data class DealsOfferKey(
    val offerId: Int,
    val offerInstanceUniqueId: String?
)
