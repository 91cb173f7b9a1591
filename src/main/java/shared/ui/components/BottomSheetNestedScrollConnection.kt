package shared.ui.components

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/**
 * Drags the bottom sheet along with nested child scrolls and settles it on one of allowedStates
 * when a fling ends.
 */
class BottomSheetNestedScrollConnection(
    private val anchoredState: AnchoredDraggableState<BottomSheetState>,
    containerHeightState: () -> Float,
    private val allowedStates: List<BottomSheetState>,
    minPxState: () -> Float,
    maxPxState: () -> Float,
    expandedFractionState: () -> Float,
    private val isLandscape: Boolean
) : NestedScrollConnection {

    /**
     * These four values are read once here, so later changes to their states are not seen by this
     * instance.
     */
    private val containerHeight = containerHeightState()
    private val minPx = minPxState()
    private val maxPx = maxPxState()
    private val expandedFraction = expandedFractionState()

    /**
     * Returns the anchor offset of the given [state] in pixels.
     */
    private fun targetPosition(state: BottomSheetState): Float {
        val fraction = if (state == BottomSheetState.EXPANDED) {
            expandedFraction
        } else {
            state.getFraction(isLandscape)
        }
        // Example: a fraction of 0.5 in a 1000 px container gives an anchor at 500 px.
        return fraction * containerHeight
    }

    /**
     * Whether there is a container height and at least one allowed state to
     * settle to. All four callbacks do nothing while this is false.
     */
    private val hasAnchors: Boolean get() = containerHeight > 0f && allowedStates.isNotEmpty()

    /**
     * Animates to the closest allowed anchor. A fast fling only considers the
     * anchors on its side of the current offset, if there are any.
     */
    private suspend fun settleAfterFling(velocity: Velocity) {
        val current = anchoredState.requireOffset()
        // The sign of the fling selects which side of the current offset is searched.
        val isExpandIntent = -velocity.y > 0f
        val target = when {
            // Flings faster than 500 px/s count as directed. If no anchor lies on their side, the
            // nearest anchor overall is used.
            abs(velocity.y) > 500f -> {
                val dir = allowedStates.filter { st ->
                    val targetY = targetPosition(st)
                    if (isExpandIntent) targetY > current else targetY < current
                }
                val candidate = dir.minByOrNull { abs(targetPosition(it) - current) }
                candidate ?: allowedStates.minByOrNull { abs(targetPosition(it) - current) }
            }
            else -> allowedStates.minByOrNull { abs(targetPosition(it) - current) }
        } ?: return
        anchoredState.animateTo(target, spring(dampingRatio = 0.85f, stiffness = 500f))
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!hasAnchors) return Offset.Zero
        // At the expanded position the sheet takes no pre-scroll, so the child scrolls first.
        if (isAtExpandedPosition(anchoredState.offset, containerHeight, expandedFraction)) {
            return Offset.Zero
        }
        val current = anchoredState.requireOffset()
        // Keep the sheet inside [minPx, maxPx].
        val desired = (current - available.y).coerceIn(minPx, maxPx)
        // Moves under 0.001 px count as none, so the whole scroll passes on at the min or max
        // bound.
        return if (abs(current - desired) < 0.001f) {
            Offset.Zero
        } else {
            anchoredState.dispatchRawDelta(desired - current)
            // Reports the sheet's movement as consumed. Example: offset 300 and available.y -50
            // give 350, so the result is (0, -50), which is the whole scroll.
            Offset(0f, current - desired)
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!hasAnchors) return Velocity.Zero
        if (isAtExpandedPosition(anchoredState.offset, containerHeight, expandedFraction)) {
            return Velocity.Zero
        }
        settleAfterFling(available)
        // All velocity is reported consumed, so the child does not fling as well.
        return available
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!hasAnchors) return Offset.Zero
        // Only move the sheet here once it is at its expanded position.
        if (!isAtExpandedPosition(anchoredState.offset, containerHeight, expandedFraction)) {
            return Offset.Zero
        }
        val dy = available.y
        // Only negative leftover scroll moves the sheet here. Zero or positive leftovers are
        // passed on untouched.
        if (dy >= 0) return Offset.Zero
        val current = anchoredState.requireOffset()
        val desired = (current - dy).coerceIn(minPx, maxPx)
        val delta = desired - current
        if (abs(delta) < 0.001f) return Offset.Zero
        anchoredState.dispatchRawDelta(delta)
        return Offset(0f, -delta)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (!hasAnchors) return Velocity.Zero
        if (!isAtExpandedPosition(anchoredState.offset, containerHeight, expandedFraction)) {
            return Velocity.Zero
        }
        // Settles only on negative velocity, but still reports all of it as consumed.
        if (available.y < 0f) settleAfterFling(available)
        return available
    }
}
