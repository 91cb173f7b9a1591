/*
 * lays out one list row in Compose: an optional icon box, a text column that takes the remaining
 * width and places its lines at fixed baseline offsets, and an optional trailing slot. Whether
 * icon is present picks the row's minimum height and also the offsets used by the single-text
 * column and the trailing slot, so the parts line up against the same values. The dp constants
 * hold those sizes and paddings.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.BaselinesOffsetColumn
import androidx.compose.material.OffsetToBaselineOrCenter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TwoLineListItem {
    val OneLineHeight: Dp = 64.dp
    val TwoLineHeight: Dp = 72.dp
    val IconMinSize = 40.dp
    val IconStartPadding: Dp = 16.dp
    val IconVerticalPadding: Dp = 16.dp
    val ContentStartPadding: Dp = 16.dp
    val ContentEndPadding: Dp = 16.dp
    val OverlineStartPadding: Dp = 24.dp
    val OverlineEndPadding: Dp = 20.dp
    val SingleIconSize: Dp = 28.dp
    val TwoLineIconSize: Dp = 32.dp
    val SingleTrailingPadding: Dp = 20.dp
    val TwoLineTrailingPadding: Dp = 20.dp
    val TrailingSpacing = 16.dp

    @Composable
    fun ListItemContent(
        modifier: Modifier,
        icon: (@Composable () -> Unit)?,
        overline: (@Composable () -> Unit)?,
        text: (@Composable () -> Unit)?,
        secondaryText: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?,
    ) {
        // this is a minimum only: the row is at least 72.dp with an icon and 64.dp without, and
        // may grow with its content
        val height = if (icon == null) OneLineHeight else TwoLineHeight

        Row(
            modifier = modifier.heightIn(min = height),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the column all the width that the icon box and trailing slot leave
            // over
            val columnModifier = Modifier.weight(1f).padding(
                start = ContentStartPadding,
                end = ContentEndPadding,
            )

            if (icon != null) {
                // at least 56.dp wide (16 padding plus 40 icon) and as tall as the row, with the
                // icon inset 16.dp from start, top and bottom
                Box(
                    Modifier.sizeIn(
                        minWidth = IconStartPadding + IconMinSize,
                        minHeight = height
                    ).padding(
                        start = IconStartPadding,
                        top = IconVerticalPadding,
                        bottom = IconVerticalPadding
                    ),
                    contentAlignment = Alignment.TopStart
                ) { icon() }
            }

            // baseline offsets of the first and the second line of text
            if (secondaryText != null) {
                // here secondaryText is placed first and overline second, at 24.dp and 20.dp
                BaselinesOffsetColumn(
                    listOf(OverlineStartPadding, OverlineEndPadding),
                    columnModifier
                ) {
                    secondaryText()
                    overline?.invoke()
                }
            } else {
                // the first offset is 32.dp with an icon and 28.dp without; the second is 20.dp
                // either way, since both trailing paddings are equal
                BaselinesOffsetColumn(
                    listOf(
                        if (icon != null) TwoLineIconSize else SingleIconSize,
                        if (icon != null) TwoLineTrailingPadding else SingleTrailingPadding
                    ),
                    columnModifier
                ) {
                    overline?.invoke()
                    text?.invoke()
                }
            }

            if (trailing != null) {
                // trailing uses the same 32.dp or 28.dp as the text column's first offset and
                // keeps at least the row's height
                val size = if (icon != null) TwoLineIconSize else SingleIconSize
                OffsetToBaselineOrCenter(size) {
                    Box(Modifier.heightIn(min = height)) { trailing() }
                }
            }
        }
    }
}
