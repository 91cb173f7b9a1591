/*
 * Serializable pair of restaurant id and table number; either may be null.
 */
package com.ralnotra.presentation.scanner.models

import kotlinx.serialization.Serializable

@Serializable
internal data class UrlToTableAndStore(
    val restaurantId: String?,
    val tableNumber: String?
)
