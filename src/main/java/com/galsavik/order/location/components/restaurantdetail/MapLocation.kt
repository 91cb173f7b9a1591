package com.galsavik.order.location.components.restaurantdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.presentation.restaurantfinder.models.c3.Status
import shared.utils.simplifyMethodName

/**
 * Composable function that represents the map location.
 *
 * @param modifier       Modifier to be applied to the composable.
 * @param restaurantName The name of the restaurant.
 * @param restaurantStreetAddress The street address of the restaurant.
 * @param city           The city where the restaurant is located.
 * @param status         The status of the restaurant.
 * @param displayTime    The display time.
 * @param statusName     The name of the status.
 * @param idPath         The identifier path.
 */
@Composable
fun MapLocation(
    modifier: Modifier = Modifier,
    restaurantName: String,
    restaurantStreetAddress: String,
    city: String,
    status: Status,
    displayTime: String,
    statusName: String,
    idPath: String,
) {
    // The tag segment is taken from the enclosing function's name, so it follows renames. It is
    // null when the method can't be resolved.
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()

    Column(
        modifier = modifier.testTag("$idPath/${composableName.orEmpty()}"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both the name and the street address are marked as headings, so screen readers can jump
        // between them.
        Text(
            text = restaurantName,
            modifier = Modifier.semantics { heading() },
            style = GalsaVikTypographyStyles.body14Bold,
        )
        Spacer(modifier = Modifier.height(Dimensions.s))
        Text(
            text = restaurantStreetAddress,
            modifier = Modifier.semantics { heading() },
            style = GalsaVikTypographyStyles.title32Bold,
        )
        // The address and city are spaced more tightly (xxs) than the other lines.
        Spacer(modifier = Modifier.height(Dimensions.xxs))
        Text(
            text = city,
            style = GalsaVikTypographyStyles.interface14Regular,
        )
        Spacer(modifier = Modifier.height(Dimensions.xs))
        // This receives the caller's idPath rather than this composable's tag path, so the status
        // tag is a sibling of this one, not nested inside it.
        RestaurantStatus(
            status = status,
            statusName = statusName,
            displayTime = displayTime,
            idPath = idPath,
        )
    }
}
