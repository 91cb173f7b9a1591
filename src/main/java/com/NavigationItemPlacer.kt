/*
 * Places a navigation item's icon, label, secondary and trailing placeables. Every y is shifted by
 * verticalOffset and rounded to an int. The icon has no y of its own; it sits above secondaryY by
 * a fixed distance. Mode 0 takes that distance from NavigationBarKt.e rounded to whole pixels.
 * Other modes use NavigationRailKt.g converted with toPx, which keeps the fraction until the final
 * rounding.
 */
package com

import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationRailKt
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class NavigationItemPlacer(
    private val iconPlaceable: Placeable?,
    private val alwaysShowLabel: Boolean,
    private val labelAlpha: Float,
    private val labelPlaceable: Placeable,
    private val labelX: Int,
    private val labelY: Float,
    private val verticalOffset: Float,
    private val secondaryPlaceable: Placeable,
    private val secondaryX: Int,
    private val secondaryY: Float,
    private val trailingPlaceable: Placeable,
    private val trailingX: Int,
    private val trailingY: Float,
    private val alignment: Int,
    private val scope: MeasureScope,
    private val mode: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        when (mode) {
            0 -> with(placementScope) {
                // A null icon is skipped, and the other placeables are still placed.
                if (iconPlaceable != null) {
                    // Centered horizontally within the available width
                    val iconX = (alignment - iconPlaceable.width) / 2
                    // With alignment 80 and icon width 24, x is 28; integer division truncates, so
                    // 81 also gives 28. With secondaryY 40, a distance of 12px and verticalOffset
                    // 4, y is 32.
                    iconPlaceable.placeRelative(
                        iconX,
                        (secondaryY - with(scope) { NavigationBarKt.e.roundToPx() } + verticalOffset).roundToInt(),
                    )
                }
                // The label is skipped only when it is optional and fully transparent, so a fading
                // label is still placed until alpha reaches exactly 0.
                if (alwaysShowLabel || labelAlpha != 0.0f) {
                    labelPlaceable.placeRelative(
                        labelX,
                        (labelY + verticalOffset).roundToInt(),
                    )
                }
                // The secondary placeable is placed unconditionally, at its own x and its y plus
                // verticalOffset.
                secondaryPlaceable.placeRelative(
                    secondaryX,
                    (secondaryY + verticalOffset).roundToInt(),
                )
                trailingPlaceable.placeRelative(
                    trailingX,
                    (trailingY + verticalOffset).roundToInt(),
                )
            }
            else -> with(placementScope) {
                if (iconPlaceable != null) {
                    // Centered horizontally within the available width
                    val iconX = (alignment - iconPlaceable.width) / 2
                    // The distance is not rounded first: 12.6px gives y 31.4 before roundToInt, so
                    // 31, where mode 0 would subtract 13.
                    iconPlaceable.placeRelative(
                        iconX,
                        (secondaryY - with(scope) { NavigationRailKt.g.toPx() } + verticalOffset).roundToInt(),
                    )
                }
                if (alwaysShowLabel || labelAlpha != 0.0f) {
                    labelPlaceable.placeRelative(
                        labelX,
                        (labelY + verticalOffset).roundToInt(),
                    )
                }
                // Trailing and secondary are placed in both modes, whatever the label's
                // visibility.
                secondaryPlaceable.placeRelative(
                    secondaryX,
                    (secondaryY + verticalOffset).roundToInt(),
                )
                trailingPlaceable.placeRelative(
                    trailingX,
                    (trailingY + verticalOffset).roundToInt(),
                )
            }
        }
    }
}
