/*
 * Runs as a suspend block that re-anchors a draggable bottom sheet, building anchors from the
 * allowed states and the current offset, then handing them to the drag state along with a target
 * state.
 */
package com

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import shared.ui.components.BottomSheetController
import shared.ui.components.BottomSheetState
import shared.ui.components.fractionForState
import shared.ui.components.offsetValue

/* Rebuilds the sheet's anchors and targets the controller's state, or the state with the smallest fraction. */
internal class BottomSheetSnapCoroutine(
  private val controller: BottomSheetController,
  private val states: List<BottomSheetState>,
  private val draggableState: AnchoredDraggableState<BottomSheetState>,
  private val offsetState: MutableFloatState,
  private val expanded: Boolean,
  private val offsetThreshold: Float
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Nothing is done until the sheet has a positive measured offset, since the anchors are built
    // from that offset.
    if (offsetValue(offsetState) <= 0.0f) {
      return
    }
    val controllerState = controller.state
    // The controller's state is used only when it is among the allowed states; if the list is
    // empty, minByOrNull yields null and the block returns without updating anchors.
    val currentState = (if (states.contains(controllerState)) controllerState else null)
      ?: states.minByOrNull { fractionForState(it, expanded) } ?: return
    val anchors = DraggableAnchors(BottomSheetAnchors(states, offsetThreshold, expanded, offsetState))
    draggableState.updateAnchors(anchors, currentState)
  }
}
