/*
 * Acts as a one-argument callback with two behaviours, chosen by variant. Variant 0 treats the
 * argument as a list of ints and appends a ResultColumnSlice to the mutable list stored at index.
 * Any other variant treats the argument as a placement scope and places every stored placeable at
 * x 0.
 */
package com

import androidx.compose.ui.layout.Placeable
import kotlin.ranges.IntRange

class PlacementLambda(
    private val list: ArrayList<Any>,
    private val index: Int,
    private val variant: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Example: rows [3, 1, 5] give columnRange 1..5. An empty rows list makes min() throw
        // NoSuchElementException.
        if (variant == 0) {
            (list[index] as MutableList<Any>).add(
                ResultColumnSlice(
                    rows = p1 as List<Int>,
                    columnRange = IntRange(
                        start = (p1 as Iterable<Int>).min(),
                        endInclusive = (p1 as Iterable<Int>).max()
                    )
                )
            )
        } else {
            // In this branch the outer list itself holds placeables. Index is reused as an
            // argument to the y-offset calculation, together with the constant 2.
            val list = list
            with(p1 as Placeable.PlacementScope) {
                for (i in list.indices) {
                    val placeable = list[i] as Placeable
                    placeable.placeRelative(
                        x = 0,
                        y = ComparisonIdUtil.centerYOffset(placeable, index, 2)
                    )
                }
            }
        }
    }
}
