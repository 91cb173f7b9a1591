/*
 * Lays out the body of a rich tooltip as a start-aligned column with an optional title, the
 * supporting text and an optional action. Composition locals give each part its own content color
 * from colors and its own text style from RichTooltipTokens. The title is placed by its first
 * baseline. The padding around the supporting text depends on whether a title and an action are
 * present, and the action keeps a minimum height with padding at the bottom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material3.ActionLabelBottomPadding
import androidx.compose.material3.ActionLabelMinHeight
import androidx.compose.material3.HeightToSubheadFirstLine
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.RichTooltipHorizontalPadding
import androidx.compose.material3.textVerticalPadding
import androidx.compose.material3.value
import androidx.compose.material3.tokens.RichTooltipTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun RichTooltipContent(
    title: @Composable (() -> Unit)?,
    action: @Composable (() -> Unit)?,
    colors: RichTooltipColors,
    supportingText: @Composable () -> Unit,
) {
    // The three text styles are read once here and reach each slot below only through
    // LocalTextStyle.
    val actionLabelTextStyle = RichTooltipTokens.ActionLabelTextFont.value
    val subheadTextStyle = RichTooltipTokens.SubheadFont.value
    val supportingTextStyle = RichTooltipTokens.SupportingTextFont.value
    Column(
        modifier = Modifier.padding(horizontal = RichTooltipHorizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title leaves out the whole title box, not just its content.
        if (title != null) {
            // paddingFromBaseline sets the distance from the box top to the title's first baseline
            // to HeightToSubheadFirstLine, instead of padding from the box edge.
            Box(modifier = Modifier.paddingFromBaseline(top = HeightToSubheadFirstLine)) {
                CompositionLocalProvider(
                    LocalContentColor provides colors.titleContentColor,
                    LocalTextStyle provides subheadTextStyle,
                    content = title
                )
            }
        }

        // textVerticalPadding gets whether a title and an action exist, so the space above and
        // below the supporting text follows which neighbours are shown.
        Box(modifier = Modifier.textVerticalPadding(title != null, action != null)) {
            CompositionLocalProvider(
                LocalContentColor provides colors.contentColor,
                LocalTextStyle provides supportingTextStyle,
                content = supportingText
            )
        }
        if (action != null) {
            // requiredHeightIn comes first, so the minimum of ActionLabelMinHeight applies even
            // under tighter parent constraints, and the bottom padding falls inside that minimum
            // height.
            Box(
                modifier = Modifier
                    .requiredHeightIn(min = ActionLabelMinHeight)
                    .padding(bottom = ActionLabelBottomPadding)
            ) {
                CompositionLocalProvider(
                    LocalContentColor provides colors.actionContentColor,
                    LocalTextStyle provides actionLabelTextStyle,
                    content = action
                )
            }
        }
    }
}
