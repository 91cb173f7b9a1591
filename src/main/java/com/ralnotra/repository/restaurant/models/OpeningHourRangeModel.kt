/*
 * Holds an opening-hours range text plus an optional accessibility variant.
 */
package com.ralnotra.repository.restaurant.models

data class OpeningHourRangeModel(
    val openingHoursRange: String,
    val openingHoursAccessibilityRange: String?
)
