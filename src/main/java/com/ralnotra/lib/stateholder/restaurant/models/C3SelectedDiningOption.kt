/*
 * Serializable dining-option choice; additionalPrice defaults to null, so decoded input may omit
 * it.
 */
package com.ralnotra.lib.stateholder.restaurant.models

import kotlinx.serialization.Serializable

@Serializable
data class C3SelectedDiningOption(
    val type: String,
    val name: String,
    val additionalPrice: Int? = null,
)
