/*
 * Lays out three placeables in one row during the placement pass. The first goes at the start edge
 * and the third at the end edge. Both take their y from GeneralUtils2.centerYOffset with yOffset
 * and 2. The second is aligned horizontally by layoutSpec and then clamped so that it lies after
 * max(k in pixels, the first's width) and before the third. Its y follows the spec's vertical
 * arrangement and, for Bottom, its bottom padding.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.k
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class ToolbarPlacementAction(private val firstPlaceable: Placeable, private val yOffset: Int, private val secondPlaceable: Placeable, private val thirdPlaceable: Placeable, private val constraints: Constraints, private val measureScope: MeasureScope, private val layoutSpec: ToolbarLayoutSpec, private val offset: Int, private val maxHeight: Int): (Any) -> Unit
{
    override operator fun invoke(scope: Any)
    {
        // The scope must be a Placeable.PlacementScope, otherwise the cast throws
        // ClassCastException.
        val placementScope = scope as Placeable.PlacementScope
        placementScope.placeRelative(firstPlaceable, 0, GeneralUtils2.centerYOffset(firstPlaceable, yOffset, 2))
        val rawWidth = with(measureScope) { k.roundToPx() }
        val constrainedWidth = maxOf(rawWidth, firstPlaceable.width)
        val thirdWidth = thirdPlaceable.width
        val rawXOffset = with(layoutSpec.horizontalAlignment)
        {
            // Alignment is always computed left to right; placeRelative later mirrors the x for
            // right-to-left layouts.
            align(secondPlaceable.width, constraints.maxWidth, LayoutDirection.Ltr)
        }
        var xOffset = rawXOffset
        when
        {
            // The left clamp is checked first, so it wins when the second placeable is too wide
            // for the gap. For example, a start bound of 48 moves an x of 30 to 48. With maxWidth
            // 400, a third width of 48 and a second width of 100, an x of 300 ends at 400, past
            // 352, so it moves back by 48 to 252.
            xOffset < constrainedWidth ->
            {
                xOffset += (constrainedWidth - xOffset)
            }
            xOffset + secondPlaceable.width > constraints.maxWidth - thirdWidth ->
            {
                xOffset += (constraints.maxWidth - thirdWidth) - (xOffset + secondPlaceable.width)
            }
        }
        // Any arrangement other than Center or Bottom places the second placeable at y 0.
        val yPosOnToolbar = when (layoutSpec.verticalArrangement)
        {
            Arrangement.Center ->
            {
                GeneralUtils2.centerYOffset(secondPlaceable, yOffset, 2)
            }
            Arrangement.Bottom ->
            {
                when (layoutSpec.bottomPadding)
                {
                    // With no bottom padding, the second placeable's bottom edge sits exactly at
                    // yOffset.
                    0 -> yOffset - secondPlaceable.height
                    else ->
                    {
                        // For example, bottomPadding 60, height 40 and offset 10 give 30 with a
                        // bottom edge of 70. A maxHeight of 64 pulls this back to 24, giving y =
                        // yOffset - 64. A negative result, such as padding 20 giving -10, is
                        // floored to 0 by max.
                        val calculatedOffset = layoutSpec.bottomPadding - (secondPlaceable.height - offset)
                        val bottomEdge = calculatedOffset + secondPlaceable.height
                        val adjustedOffset = if (bottomEdge > maxHeight) calculatedOffset - (bottomEdge - maxHeight) else calculatedOffset
                        yOffset - secondPlaceable.height - max(0, adjustedOffset)
                    }
                }
            }
            else -> 0
        }
        placementScope.placeRelative(secondPlaceable, xOffset, yPosOnToolbar)
        // The third placeable's right edge is aligned to the maximum width, mirrored by
        // placeRelative in right-to-left layouts.
        placementScope.placeRelative(thirdPlaceable, constraints.maxWidth - thirdPlaceable.width, GeneralUtils2.centerYOffset(thirdPlaceable, yOffset, 2))
    }
}
