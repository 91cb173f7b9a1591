/*
 * A single callback class whose kind chooses the work: placing each item at the origin, placing
 * items in a row, placing pager pages, or appending the argument to the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.ui.layout.Placeable

/* Places the collected placeables or pages; variant 2 and any unknown variant collect strings instead. */
internal class PlaceablesAction(private val kind: Int, private val items: ArrayList<Any?>) : (Any?) -> Unit {
  override fun invoke(scope: Any?) {
    when (kind) {
      0 -> (scope as Placeable.PlacementScope).let {
        for (placeable in items) {
          it.placeRelative(placeable as Placeable, 0, 0)
        }
      }
      1 -> (scope as Placeable.PlacementScope).let {
        var x = 0
        for (placeable in items) {
          placeable as Placeable
          it.placeRelative(placeable, x, 0)
          // Each item starts where the previous one ends, so items 40 and 60 wide land at x 0 and
          // x 40.
          x += placeable.width
        }
      }
      2 -> items.add(scope as String)
      3 -> (scope as Placeable.PlacementScope).let {
        for (page in items) {
          (page as MeasuredPage).place(it)
        }
      }
      4 -> (scope as Placeable.PlacementScope).let {
        for (placeable in items) {
          // place ignores layout direction, unlike placeRelative in kind 0, so right-to-left
          // layouts are not mirrored here.
          it.place(placeable as Placeable, 0, 0)
        }
      }
      else -> items.add(scope as String)
    }
  }
}
