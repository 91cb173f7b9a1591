/*
 * A nested scroll connection that, when enabled, lets scrollTransform claim vertical deltas from
 * user input. It claims negative deltas before the child scrolls and positive leftovers after it.
 * Flings always pass through flingTransform.
 */
package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ConditionalNestedScrollConnection(
    @JvmField val scrollTransform: (Float) -> Float,
    @JvmField val flingTransform: suspend (Float) -> Float,
    @JvmField val enabled: Boolean
) : NestedScrollConnection {
    /**
     * The returned offset is what the parent consumes, and its x is always 0.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled || source != NestedScrollSource.UserInput) return Offset.Zero
        if (available.y < 0) return Offset(0f, scrollTransform(available.y))
        return Offset.Zero
    }
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (!enabled || source != NestedScrollSource.UserInput) return Offset.Zero
        if (available.y > 0) return Offset(0f, scrollTransform(available.y))
        return Offset.Zero
    }
    /**
     * Neither enabled nor the source is checked here. The vertical velocity always goes through
     * flingTransform, and horizontal velocity is never consumed.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity(0f, flingTransform(available.y))
    }
}
