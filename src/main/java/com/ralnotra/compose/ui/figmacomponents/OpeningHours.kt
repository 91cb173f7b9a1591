/*
 * Renders one horizontal row: a status label, a dot separator and a time string. The label's
 * colour depends on the Status value, while the time is always in the secondary colour. The name
 * of this composable, found by reflection, is appended to the caller's idPath. That same path is
 * passed to all three text pieces.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.HorizontalSpacer
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundAccent2
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.ui.theme.foregroundSuccess
import com.ralnotra.presentation.restaurantfinder.models.c3.Status
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun OpeningHours(idPath: String, modifier: Modifier = Modifier, statusName: String, displayTime: String, status: Status) {
    // The anonymous object's enclosing method gives this composable's name for the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the enclosing method name can't be resolved, orEmpty still leaves the slash, so an idPath
    // of "home" becomes "home/".
    val componentIdPath = "$idPath/${composableName.orEmpty()}"
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when has no else branch, so every Status constant must be listed; a new constant
        // needs a branch here before this compiles. OPEN and ALWAYS share the success colour, and
        // CLOSED and MOP_UNAVAILABLE share the error colour.
        val textColor = when (status) {
            Status.OPEN -> Colors.foregroundSuccess()
            Status.CLOSING_SOON -> Colors.foregroundAccent2()
            Status.CLOSED, Status.MOP_UNAVAILABLE -> Colors.foregroundError()
            Status.ALWAYS -> Colors.foregroundSuccess()
        }

        TextMediumBold(componentIdPath,
            text = statusName,
            color = textColor)

        // Both spacers use the same small spatial token, so the dot sits evenly between the label
        // and the time.
        HorizontalSpacer(
            SpatialSystem.small.value.dp
        )

        TextMediumBold(
            componentIdPath,
            Modifier.semantics { },
            text = "·")

        HorizontalSpacer(
            SpatialSystem.small.value.dp
        )

        // The time text takes no status-based colour, so only the label signals open or closed.
        TextMediumRegular(
            componentIdPath,
            text = displayTime,
            color = Colors.foregroundSecondary()
        )
    }
}
