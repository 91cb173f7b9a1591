/*
 * Runs inside a layout's placement scope and places one placeable at an offset chosen by kind.
 * Kinds 0 and 5 shift it up by constraints, 1 shifts it left, and 2 and 4 shift it down with
 * placeRelative, which mirrors x in right-to-left layouts. Kind 3 shifts it down with a graphics
 * layer, and any other kind centres it horizontally.
 */
package com

import androidx.compose.ui.layout.Placeable

/** Places [placeable] offset by [constraints]; [kind] selects the placement. */
class PlacementAction2(
  val placeable: Placeable,
  val constraints: Int,
  val kind: Int
) : (Any?) -> Unit {

  override fun invoke(input: Any?) {
    val scope = input as Placeable.PlacementScope
    with(scope) {
      when (kind) {
        0 -> {
          placeable.place(
            0,
            -constraints
          )
        }
        1 -> {
          placeable.place(
            -constraints,
            0
          )
        }
        2 -> {
          placeable.placeRelative(
            0,
            constraints
          )
        }
        3 -> {
          placeable.placeWithLayer(
            0,
            constraints
          )
        }
        4 -> {
          placeable.placeRelative(
            0,
            constraints
          )
        }
        5 -> {
          placeable.place(
            0,
            -constraints
          )
        }
        else -> {
          // Horizontal centring uses integer division: with constraints 100 and width 60, x is
          // (100 - 60) / 2 = 20, and width 61 gives 19.
          placeable.place(
            (constraints - placeable.width) / 2,
            ComparisonIdUtil.centerYOffset(placeable, constraints, 2)
          )
        }
      }
    }
  }
}
