/*
 * Shows a restaurant's opening status: a warning alert when the status is MOP_UNAVAILABLE, and
 * otherwise a bold row with the status name coloured by status. Unless the status is ALWAYS, the
 * row also shows a dot separator and the display time. RestaurantStatus picks the branch, and
 * getColor maps each remaining status to a text colour.
 */
package com.galsavik.order.location.components.restaurantdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.AlertInline
import com.galsavik.ui.components.Type
import com.ralnotra.presentation.restaurantfinder.models.c3.Status
import shared.utils.simplifyMethodName

@Composable
fun RestaurantStatus(
    status: Status,
    statusName: String,
    displayTime: String,
    idPath: String,
) {
    // The test id is idPath plus the simplified name of this function, found through an anonymous
    // object's enclosing method; if no method is found, the suffix is left off and the id ends in
    // a slash.
    val idx = "$idPath/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""}"
    // MOP_UNAVAILABLE is caught here so it never reaches getColor, which has no colour for it.
    if (status == Status.MOP_UNAVAILABLE)
        AlertInline(
            idPath = idx,
            text = statusName,
            type = Type.Warning,
        )
    else {
        val style = GalsaVikTypographyStyles.body14Bold
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val textColor = getColor(status)
            Text(
                text = statusName,
                color = textColor,
                style = style
            )
            // An ALWAYS status shows only its name, because there are no hours to list.
            if (status != Status.ALWAYS) {
                Text(
                    text = " · ",
                    modifier = Modifier.semantics { contentDescription = "" },
                    style = style
                )
                Text(
                    text = displayTime,
                    style = style
                )
            }
        }
    }
}

@Composable
private inline fun getColor(status: Status): Color = when (status) {
    Status.OPEN, Status.ALWAYS -> GalsaVikColors.Text.Common.success
    Status.CLOSING_SOON -> GalsaVikColors.Text.Common.warning
    Status.CLOSED -> GalsaVikColors.Text.Common.error
    else -> throw IllegalArgumentException("Unsupported status: $status")
}
