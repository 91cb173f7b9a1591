/*
 * Places one stored Placeable inside the PlacementScope passed at call time, with the kind
 * choosing the placement style. Kinds 0 and 4 place at the fixed offset and kind 3 uses
 * placeRelative. Any other kind beyond 0 to 4 places relative with a layer. Kinds 1 and 2 treat
 * the two offsets as the container's width and height and center the child inside it.
 */
package com

import androidx.compose.ui.layout.Placeable

class PlacementAction(
    private val offsetX: Int,
    private val placeable: Placeable,
    private val offsetY: Int,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Takes the same values in a different order and forwards them to the primary constructor.
     */
    constructor(placeable: Placeable, offsetX: Int, offsetY: Int, kind: Int) :
        this(offsetX, placeable, offsetY, kind)

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                with(scope) { placeable.place(offsetX, offsetY) }
            }
            1 -> {
                val scope = p1 as Placeable.PlacementScope
                val child = placeable
                with(scope) {
                    // Centering example: with offsetX 100 and a child 40 wide, (100 - 40) / 2 =
                    // 30. An odd difference such as 61 gives 30.5, which RoundingUtils.roundToInt
                    // rounds. A child larger than the container gets a negative position.
                    child.place(
                        RoundingUtils.roundToInt((offsetX - child.width) / 2.0f),
                        RoundingUtils.roundToInt((offsetY - child.height) / 2.0f),
                    )
                }
            }
            2 -> {
                val scope = p1 as Placeable.PlacementScope
                val child = placeable
                with(scope) {
                    // Same centering as kind 1.
                    child.place(
                        RoundingUtils.roundToInt((offsetX - child.width) / 2.0f),
                        RoundingUtils.roundToInt((offsetY - child.height) / 2.0f),
                    )
                }
            }
            3 -> {
                val scope = p1 as Placeable.PlacementScope
                // Unlike place, placeRelative mirrors the x position in right-to-left layouts.
                with(scope) { placeable.placeRelative(offsetX, offsetY) }
            }
            4 -> {
                val scope = p1 as Placeable.PlacementScope
                with(scope) { placeable.place(offsetX, offsetY) }
            }
            else -> {
                val scope = p1 as Placeable.PlacementScope
                // Fallback for every kind outside 0 to 4: places relative to the layout direction
                // on its own graphics layer.
                with(scope) { placeable.placeRelativeWithLayer(offsetX, offsetY) }
            }
        }
}
