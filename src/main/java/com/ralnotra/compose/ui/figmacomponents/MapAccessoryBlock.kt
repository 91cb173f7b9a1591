/*
 * Draws a full-width strip with an optional search button in the center and a round location
 * button pinned to the right edge. The Box centers its children, so the search button sits in the
 * middle while the location button overrides that with CenterEnd. Both children get the same child
 * id path, and the caller's callbacks are passed straight through.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun MapAccessoryBlock(
    idPath: String,
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = false,
    hideSearch: Boolean = false,
    contentDescription: String? = "",
    backgroundColor: Color = Color.Transparent,
    locationIcon: @Composable() () -> Unit,
    onMapSearch: () -> Unit,
    onLocationClick: () -> Unit
) {
    // Appends this composable's name to the id path of its parent
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the method name cannot be resolved, the path ends in a bare slash, so idPath "screen"
    // becomes "screen/".
    val path = "$idPath/${composableName ?: ""}"

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor), contentAlignment = Alignment.Center
    ) {
        // When hideSearch is true, only the location button is drawn, but the Box still fills the
        // full width.
        if (!hideSearch){
            MapSearchButton(
                idPath = path,
                label = label,
                enabled = enabled,
                onClick = onMapSearch
            )
        }
        // The semantics modifier merges the icon into this button's node and hides that node from
        // accessibility services, so the button is not announced.
        RoundIconButtonSecondary(
            idPath = path,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = Dp(SpatialSystem.large.value))
                .semantics(mergeDescendants = true) { hideFromAccessibility() },
            onClick = onLocationClick,
            size = RoundIconButtonSize.XLARGE,
            content = {
                locationIcon.invoke()
            }
        )
    }
}
