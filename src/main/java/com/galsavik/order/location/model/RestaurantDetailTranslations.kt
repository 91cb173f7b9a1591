/*
 * Bundles the display strings for a restaurant detail view's buttons, accessibility hints and
 * section titles; @Stable lets Compose treat instances as stable when deciding whether to skip
 * recomposition.
 */
package com.galsavik.order.location.model

import androidx.compose.runtime.Stable

@Stable
data class RestaurantDetailTranslations(
    val callButtonTitle: String,
    val callButtonAccessibilityHint: String,
    val directionButtonTitle: String,
    val directionButtonAccessibilityHint: String,
    val facilitiesTitle: String,
    val openingHoursTitle: String,
    val remarksInfoTitle: String,
    val selectRestaurantButtonTitle: String
)
