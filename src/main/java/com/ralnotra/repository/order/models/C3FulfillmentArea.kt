/*
 * Serializable pairing of a store area with a location identifier.
 */
package com.ralnotra.repository.order.models

import kotlinx.serialization.Serializable

@Serializable
data class C3FulfillmentArea(
    val storeArea: String,
    val locationIdentifier: String
)
