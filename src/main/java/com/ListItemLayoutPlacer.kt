/*
 * Places a list item's leading element at startX, up to three stacked text lines after it, and a
 * trailing element against the end. When fixedTop is set, every part starts at topY. Otherwise
 * each side element is centered on its own, and the text lines are centered in containerHeight as
 * one block. Null parts are skipped and take no space.
 */
package com

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

class ListItemLayoutPlacer(
    private val leading: Placeable?,
    private val startX: Int,
    private val fixedTop: Boolean,
    private val topY: Int,
    private val overline: Placeable?,
    private val headline: Placeable?,
    private val supportingText: Placeable?,
    private val containerHeight: Int,
    private val trailing: Placeable?,
    private val width: Int,
    private val trailingPadding: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            leading?.let { placeable ->
                placeable.placeRelative(
                    startX,
                    if (fixedTop) {
                        topY
                    } else {
                        Alignment.CenterVertically.align(placeable.height, containerHeight)
                    }
                )
            }
            // Text starts right after the leading element's width, or at startX when there is no
            // leading element.
            val textStartX = startX + (leading?.width ?: 0)
            val textY = if (fixedTop) {
                topY
            } else {
                val textHeight =
                    (overline?.height ?: 0) + (headline?.height ?: 0) + (supportingText?.height ?: 0)
                // Example: a 24-high text block in a 56-high container gives textY = (56 - 24) / 2
                // = 16.
                Alignment.CenterVertically.align(textHeight, containerHeight)
            }
            // Lines stack as overline, headline, then supporting text. A missing line adds zero
            // height.
            overline?.let { it.placeRelative(textStartX, textY) }
            val headlineY = textY + (overline?.height ?: 0)
            headline?.let { it.placeRelative(textStartX, headlineY) }
            val supportingTextY = headlineY + (headline?.height ?: 0)
            supportingText?.let { it.placeRelative(textStartX, supportingTextY) }
            // The trailing element is right-aligned. For example, width 360, padding 16 and a
            // 24-wide placeable give x = 320.
            trailing?.let { placeable ->
                placeable.placeRelative(
                    width - trailingPadding - placeable.width,
                    if (!fixedTop) Alignment.CenterVertically.align(placeable.height, containerHeight) else topY
                )
            }
        }
    }
}
