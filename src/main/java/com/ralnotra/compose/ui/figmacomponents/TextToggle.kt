/*
 * Draws a row of equally wide text options inside one rounded, bordered frame and reports taps
 * through onToggle. The component stores no selection state. Each option's fill, border and text
 * color come only from that item's isSelected flag, so the caller must pass an updated toggleData
 * list after onToggle for the highlight to move. Every label is tagged with an id path built from
 * idPath plus a segment taken from the enclosing function's name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.strokePrimary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun TextToggle(
    idPath: String,
    toggleData: List<ToggleData>,
    onToggle: (ToggleData) -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = CornerRadius.xxxl.value.dp,
    borderColor: Color = Colors.strokePrimary(),
    backgroundColor: Color = Colors.backgroundAccent(),
    selectedBackground: Color = Colors.backgroundBrand(),
    unselectedBackground: Color = Colors.backgroundAccent(),
    contentPadding: Dp = SpatialSystem.xsmall.value.dp,
    verticalPadding: Dp = SpatialSystem.small.value.dp,
    selectedBorderColor: Color = Colors.strokePrimary(),
    horizontalPadding: Dp = SpatialSystem.medium.value.dp,
    selectedTextColor: Color = Colors.foregroundColorOnBrand(),
    unselectedTextColor: Color = Colors.foregroundPrimary()
    ) {

    // Name of this composable, used as the last segment of the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // The enclosing method is found by reflection on the anonymous object. If none is found,
    // orEmpty leaves the path ending in a bare slash, e.g. "screen/" rather than "screen/<name>".
    val rootIdPath = "$idPath/${composableName.orEmpty()}"

    // Clip, background, border and padding form the shared frame, and contentPadding insets the
    // options from its border. With an empty toggleData, only this framed, padded row is drawn.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
            .border(
                width = Dimensions.strokeWidth,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius)
                )
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Options keep list order. Several items may have isSelected set, and each one is
        // highlighted on its own.
        toggleData.forEach { item ->
            val shape = RoundedCornerShape(cornerRadius)

            var borderModifier:Modifier  = Modifier
            // Unselected items keep the plain Modifier, so only selected ones get an inner border.
            // It is added after the background, so it draws over the fill.
            borderModifier =if (item.isSelected) {
                borderModifier.border(
                    width = Dimensions.strokeWidth,
                    color = selectedBorderColor,
                    shape = RoundedCornerShape(cornerRadius)
                )
            }else{
                borderModifier
            }

            // weight(1f) on every Box splits the width equally, e.g. three options each take one
            // third of the space inside contentPadding. Clipping before clickable keeps the ripple
            // inside the rounded shape.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(shape)
                    .semantics(mergeDescendants = true) {
                        // Gives accessibility services a click action that calls onToggle and
                        // returns true to mark the action handled.
                        onClick {
                            onToggle(item)
                            true
                        }
                    }
                    .fillMaxWidth()
                    .clickable {
                        // A tap calls onToggle with this item even when it is already selected.
                        onToggle(item)
                    }
                    .background(
                        if (item.isSelected) selectedBackground else unselectedBackground
                    )
                    .then(borderModifier)
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding),
                contentAlignment = Alignment.Center,
            ) {
                // Every label receives the same rootIdPath, with no per-item segment added.
                TextMediumBold(
                    idPath = rootIdPath,
                    text = item.name,
                    color = if (item.isSelected) selectedTextColor else unselectedTextColor,
                )
            }
        }
    }
}
