/*
 * Domain form of a chosen dining option, where additionalPrice may be absent.
 */
package com.ralnotra.repository.restaurant.models

data class C3SelectedDiningOptionModel(
    val type: DiningOptionType,
    val name: String,
    val additionalPrice: Int? = null
)
