package shared.ui.components

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Controller for programmatically controlling the bottom sheet state.
 *
 * ## Usage
 * ```kotlin
 * // Create a full-state controller
 * val controller = remember { BottomSheetController() }
 *
 * // Or restrict to specific states (checked at runtime)
 * val limitedController = remember {
 *     BottomSheetController(
 *         initial = BottomSheetState.MINIMIZED,
 *         allowedStates = listOf(BottomSheetState.MINIMIZED, BottomSheetState.HALF)
 *     )
 * }
 *
 * // Programmatically animate to a state
 * controller.animateTo(BottomSheetState.HALF)
 * ```
 */
@Stable
class BottomSheetController(
    initial: BottomSheetState = BottomSheetState.MINIMIZED,
    allowedStates: List<BottomSheetState> = BottomSheetState.entries
) {
    /**
     * The states that this controller is allowed to transition to.
     * Attempting to animate to a state not in this list will throw.
     */
    val allowedStates: List<BottomSheetState> = allowedStates.toList()

    /**
     * These checks run on the copy made above, so later changes to the caller's list are ignored.
     * An empty list, or an initial state missing from it, throws IllegalArgumentException at
     * construction.
     */
    init {
        require(this.allowedStates.isNotEmpty()) { "allowedStates must not be empty" }
        require(this.allowedStates.contains(initial)) {
            "Initial state ($initial) must be in allowedStates: ${this.allowedStates}"
        }
    }

    /**
     * The current state of the bottom sheet.
     */
    var state by mutableStateOf(initial)
        /**
         * Writable only inside the module. Outside callers read it, or go through animateTo and
         * snapTo.
         */
        internal set

    /**
     * The bottom content padding in pixels.
     */
    var contentPaddingPx by mutableFloatStateOf(0f)
        internal set

    /**
     * The floating content height in pixels.
     */
    var floatingContentPx by mutableFloatStateOf(0f)
        internal set

    /**
     * Whether the sheet stands at its expanded height.
     */
    var isAtExpandedPosition by mutableStateOf(false)
        internal set

    /**
     * The height of the sheet that shows above the bottom of its container, in pixels.
     */
    var visibleHeightPx by mutableFloatStateOf(0f)
        internal set

    /**
     * The sheet's width in landscape, 0 in portrait, in pixels.
     */
    var landscapeWrapWidthPx by mutableFloatStateOf(0f)
        internal set

    /**
     * Internal reference to the AnchoredDraggableState driving the sheet.
     */
    internal var anchoredState: AnchoredDraggableState<BottomSheetState>? = null

    /**
     * Animate the bottom sheet to a new state.
     *
     * Throws [IllegalArgumentException] if the target state is not in [allowedStates].
     *
     * @param value The state to animate to
     */
    suspend fun animateTo(value: BottomSheetState) {
        // This check comes before the null check below, so a disallowed state throws even when no
        // sheet is attached.
        require(value in allowedStates) {
            "Cannot animate to $value - not in allowedStates: $allowedStates"
        }
        // Until anchoredState is set, this returns without moving anything.
        anchoredState?.animateTo(value)
    }

    /**
     * Snap the bottom sheet to a new state immediately.
     *
     * Throws [IllegalArgumentException] if the target state is not in [allowedStates].
     *
     * @param value The state to snap to
     */
    suspend fun snapTo(value: BottomSheetState) {
        require(value in allowedStates) {
            "Cannot snap to $value - not in allowedStates: $allowedStates"
        }
        // As in animateTo, this does nothing while anchoredState is null.
        anchoredState?.snapTo(value)
    }
}
