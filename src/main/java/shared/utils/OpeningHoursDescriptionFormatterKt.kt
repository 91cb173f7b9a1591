/*
 * Joins the title, a space, then the description text when status is OPEN, else the opening hours
 * range.
 */
package shared.utils

import com.ralnotra.presentation.restaurantfinder.models.c3.Status

fun formatOpeningHoursContentDescription(
    title: String,
    openingHoursRange: String,
    openingHoursContentDescription: String,
    status: Status,
): String {
    return title + " " + when (status) {
        Status.OPEN -> openingHoursContentDescription
        else -> openingHoursRange
    }
}
