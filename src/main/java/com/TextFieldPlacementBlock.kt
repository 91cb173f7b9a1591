/*
 * Places a text field's content during layout, with mode 0 working along the x axis and any other
 * mode along the y axis. It first calls node.g with the container size, the placeable's width or
 * height, the selection and the layout direction, then offsets the placeable by the negated node.x
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

internal class TextFieldPlacementBlock(
    private val node: TextFieldCoreModifierNode,
    private val containerSize: Int,
    private val placeable: Placeable,
    private val scope: MeasureScope,
    private val mode: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) = when (mode) {
        0 -> {
            node.g(
                placementScope,
                containerSize,
                placeable.width,
                node.t.visualText.selection,
                scope.layoutDirection
            )
            // If node.x holds 30, the content is placed 30 pixels left of the origin, mirrored in
            // right-to-left layouts by placeRelative.
            with(placementScope) { placeable.placeRelative(-node.x.value, 0) }
        }

        else -> {
            node.g(
                placementScope,
                containerSize,
                placeable.height,
                node.t.visualText.selection,
                scope.layoutDirection
            )
            // Here the same value shifts the content upward instead.
            with(placementScope) { placeable.placeRelative(0, -node.x.value) }
        }
    }
}
