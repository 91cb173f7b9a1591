/*
 * Implements draggable anchors over a map from values to positions. Lookups, bounds and
 * nearest-anchor queries are answered straight from the map, and instances are compared by map
 * contents.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.material.DraggableAnchors

class MapDraggableAnchors2<T>(val anchors: Map<T, Float>) : DraggableAnchors<T> {
    override val size: Int
        get() = anchors.size

    override fun hasAnchorFor(value: T): Boolean = value in anchors
    /**
     * A missing value yields NaN rather than throwing, and so do the bounds of an empty map below.
     */
    override fun positionOf(value: T): Float = anchors[value] ?: Float.NaN
    override fun minAnchor(): Float = anchors.values.minOrNull() ?: Float.NaN
    override fun maxAnchor(): Float = anchors.values.maxOrNull() ?: Float.NaN
    override fun closestAnchor(position: Float): T? =
        anchors.minByOrNull { (_, anchor) -> kotlin.math.abs(position - anchor) }?.key

    // Anchors on the wrong side of the position count as infinitely far away.
    override fun closestAnchor(position: Float, searchUpwards: Boolean): T? {
        // If every anchor lies on the wrong side, all tie at infinity and minByOrNull returns the
        // first map entry. Only an empty map gives null.
        return when (searchUpwards) {
            // Take anchors A=0, B=100, C=200 and position 120. Searching upwards picks C at
            // distance 80, and searching downwards picks B at 20. An anchor exactly at the
            // position scores 0 and wins.
            true -> anchors.minByOrNull { (_, anchor) ->
                when (val minusNewTarget = anchor - position) {
                    in Float.NEGATIVE_INFINITY..<0f -> Float.POSITIVE_INFINITY
                    else -> minusNewTarget
                }
            }?.key
            false -> anchors.minByOrNull { (_, anchor) ->
                when (val minusNewTarget = position - anchor) {
                    in Float.NEGATIVE_INFINITY..<0f -> Float.POSITIVE_INFINITY
                    else -> minusNewTarget
                }
            }?.key
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors2<*>) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int = 31 * anchors.hashCode()

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
