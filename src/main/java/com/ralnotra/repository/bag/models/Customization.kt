/*
 * Serializable customization record with an id, current and default quantity, and optional name
 * and image.
 */
package com.ralnotra.repository.bag.models

import kotlinx.serialization.Serializable

@Serializable
data class Customization(
    val id: Long,
    val quantity: Int,
    val defaultQuantity: Int,
    val name: String? = null,
    val image: String? = null
)
