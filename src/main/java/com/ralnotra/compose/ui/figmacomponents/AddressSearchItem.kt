/*
 * Renders one tappable address row: a column holding highlighted main text and a secondary
 * description sits beside a square arrow icon, and an optional divider can follow below. Taps
 * anywhere on the row go to onItemClick, while taps on the arrow box go to its own handler,
 * onArrowClick. Both texts are tagged with an id path built from the caller's idPath plus this
 * composable's resolved name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.components.text.Style
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.components.text.TextSpannable
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcArrowUpLeftDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Address search result row with a text, a description and an arrow button,
 * optionally followed by a divider.
 */
@Composable
fun AddressSearchItem(
    idPath: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    text: String,
    description:String,
    highlight: String? = "",
    onItemClick: (() -> Unit)? = null,
    onArrowClick: (() -> Unit)? = null
) {
    // Name of this composable, taken from the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the enclosing method cannot be resolved, composableName is empty and the path ends in a
    // bare slash, for example "search/".
    val path = "$idPath/$composableName"
    // Remembered so the same interaction source survives recomposition and the ripple state stays
    // tied to this row.
    val interactionSource = remember { MutableInteractionSource() }

    // mergeDescendants makes accessibility treat the row as a single node. A null onItemClick
    // still leaves the row clickable with a ripple; the tap just does nothing.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .padding()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onItemClick?.invoke() }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width left beside the fixed-size arrow box,
            // so long text wraps instead of pushing the arrow out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Together with the matching spacer below, this gives the text block its vertical
                // padding from the medium spacing token.
                Spacer(modifier = Modifier.height(SpatialSystem.medium.value.dp))

                // A null highlight is turned into an empty string, and both texts share the same
                // id path.
                TextSpannable(
                    idPath = path,
                    text = text,
                    style = Style.Medium,
                    highlight = highlight.orEmpty(),
                    color = Colors.foregroundPrimary()
                )
                TextMediumRegular(
                    idPath = path,
                    text = description,
                    color = Colors.foregroundSecondary()
                )

                Spacer(modifier = Modifier.height(SpatialSystem.medium.value.dp))
            }

            // This clickable sits inside the row's clickable, so taps on the arrow reach
            // onArrowClick instead of onItemClick.
            Box(
                modifier = Modifier.size(SpatialSystem.xxlarge.value.dp)
                    .clickable(
                        onClick = { onArrowClick?.invoke() }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Icons.IcArrowUpLeftDefault32(
                    modifier = Modifier.semantics {},
                    tint = Colors.foregroundPrimary()
                )
            }
        }
    }

    // The divider is emitted after the Column, in the caller's layout, so it is outside the row's
    // clickable area and gets none of the modifier.
    if (showDivider) {
        McDivider()
    }
}
