/*
 * Backs Material3 draggable anchors with a plain map from value to position, answering lookups,
 * nearest-anchor searches and bounds directly from that map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material3.internal.DraggableAnchors
import kotlin.math.abs

class MapDraggableAnchors<T>(val anchors: Map<T, Float>) : DraggableAnchors<T> {
    /**
     * Unknown values yield NaN rather than throwing.
     */
    override fun positionOf(value: T): Float = anchors.getOrElse(value) { Float.NaN }
    override fun hasAnchorFor(value: T) = anchors.containsKey(value)
    /**
     * Ties go to the first entry in map iteration order.
     */
    override fun closestAnchor(position: Float) =
        anchors.minByOrNull { abs(position - it.value) }?.key
    override fun closestAnchor(position: Float, searchUpwards: Boolean): T? =
        anchors.entries.minByOrNull {
            // Anchors on the wrong side score infinity; e.g. anchors 0 and 100 at position 40 give
            // 100 upwards and 0 downwards.
            with(if (searchUpwards) it.value - position else position - it.value) {
                if (this < 0) Float.POSITIVE_INFINITY else this
            }
        }?.key

    /**
     * NaN when the map is empty, as in maxAnchor.
     */
    override fun minAnchor() = anchors.values.minOrNull() ?: Float.NaN
    override fun maxAnchor() = anchors.values.maxOrNull() ?: Float.NaN
    override val size: Int get() = anchors.size
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int = 31 * anchors.hashCode()
    override fun toString(): String = "MapDraggableAnchors(${anchors})"
}
