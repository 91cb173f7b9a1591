/*
 * Shows weekday opening hours as a top-aligned column on the top-layer surface colour, drawing one
 * item per entry in list order. The column's test tag joins the caller's path with this
 * composable's simplified name, and every item gets that tag as its path.
 */
package com.galsavik.order.fulfillment.restaurant.hours.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.ralnotra.presentation.restaurantfinder.models.c3.WeekdayOpeningHour
import shared.utils.simplifyMethodName

@Composable
fun RestaurantOpeningHourList(
    modifier: Modifier = Modifier,
    openingHours: List<WeekdayOpeningHour>,
    idPath: String
) {
    // A local object's enclosing method is this composable, giving its name for the test tag.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // When no method name is found, the suffix is empty, so idPath "root" becomes "root/" with a
    // trailing slash.
    val id = idPath + "/" + (composableName ?: "")

    Column(
        modifier
            .testTag(id)
            .fillMaxSize()
            .background(GalsaVikColors.Fill.Surface.topLayer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list still draws the filled, coloured column, just with no items.
        openingHours.forEach {
            RestaurantOpeningHourItem(openingHour = it, idPath = id)
        }
    }
}
