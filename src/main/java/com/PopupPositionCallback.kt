/*
 * Feeds layout results into a popup host, using callbackKind to pick the role. Kind 0 takes the
 * anchor's coordinates and records its parent's window bounds, and any other kind takes the
 * measured popup content size. Both paths then ask the host to update the position.
 */
package com

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import com.PopupContentHost
import kotlin.math.roundToInt

/**
 * Lambda callback for popup position updates.
 */
internal class PopupPositionCallback(
    private val popupPositionState: PopupContentHost,
    private val callbackKind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (callbackKind) {
            0 -> {
                val layoutCoordinates = value as LayoutCoordinates
                // The parent is asserted non-null, so kind 0 throws on coordinates without a
                // parent.
                val parent = layoutCoordinates.parentLayoutCoordinates!!
                val parentSize = parent.size
                val parentPosition = parent.positionInWindow()
                // Rounding gives whole pixels; for example, position (10.6, 4.4) with size 100x50
                // gives bounds (11, 4) to (111, 54).
                val parentBounds = IntRect(
                    IntOffset(
                        x = parentPosition.x.roundToInt(),
                        y = parentPosition.y.roundToInt(),
                    ),
                    parentSize,
                )
                popupPositionState.setParentBounds(parentBounds)
                popupPositionState.updatePosition()
            }

            else -> {
                popupPositionState.popupContentSize = value as IntSize
                popupPositionState.updatePosition()
            }
        }
    }
}
