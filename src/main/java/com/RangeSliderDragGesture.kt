/*
 * Runs one touch gesture on a two-thumb range slider. It waits for a press and picks the nearer
 * thumb, using the drag direction to decide when both thumbs are within touch slop. It then jumps
 * that thumb to the press and follows the horizontal drag until release or cancel. The slider
 * state read from onValueChangeFinished takes the initial jump, while state takes the later drag
 * deltas and the dragging flag. Start and end reports go through coroutines launched in scope, so
 * the gesture keeps reading pointer events.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.awaitSlop
import androidx.compose.material3.internal.pointerSlop
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.rangeSliderDragGesture(
    state: RangeSliderState,
    onValueChangeFinished: JwsVerifier,
    scope: CoroutineScope
) {

    val interactionData = onValueChangeFinished.value as RangeSliderState

    val down = awaitFirstDown(requireUnconsumed = false)

    val interaction = DragInteraction.Start()
    // RTL mirrors x so that offsets count from the start edge; for example, width 400 and a press
    // at 350 give posX 50.
    var posX = if (state.isRtl) state.totalWidth - down.position.x else down.position.x

    // Pick the thumb closer to the press; on a tie, compare against the start offset.
    val compare = abs(interactionData.rawOffsetStart - posX).compareTo(abs(interactionData.rawOffsetEnd - posX))
    val isStartThumb = Ref.BooleanRef()
    // For example, with start at 100, end at 300 and a press at 150, the distances are 50 and 150,
    // so the start thumb is chosen.
    isStartThumb.element = if (compare != 0) compare < 0 else state.rawOffsetStart > posX

    awaitSlop(down.id, down.type)?.let { (initialDragAmount, mainAxisDrag) ->
        val slop = pointerSlop(viewConfiguration, down.type)

        // If within slop range to both, pick based on delta in drag
        if (abs(state.rawOffsetEnd - posX) < slop && abs(state.rawOffsetStart - posX) < slop) {
            // In LTR a leftward drag picks the start thumb, and RTL flips this.
            isStartThumb.element = if (state.isRtl) mainAxisDrag >= 0 else mainAxisDrag < 0
            posX += initialDragAmount.positionChange().x
        }
    }

    // The delta runs from the chosen thumb to the press, so the thumb jumps to where the user
    // touched.
    interactionData.onDrag(
        isStartThumb.element,
        posX - if (isStartThumb.element) interactionData.rawOffsetStart else interactionData.rawOffsetEnd
    )

    val cor = CommonSuspendTask(onValueChangeFinished, isStartThumb.element, interaction, null, 3)
    scope.launch(block = cor)

    val finishInteraction = try {
        state.isDragging = true

        val success = horizontalDrag(down.id) { ptrChng ->
            val pos = ptrChng.positionChange().x
            state.onDrag(isStartThumb.element, pos)
        }
        if (success) DragInteraction.Stop(interaction) else DragInteraction.Cancel(interaction)
    } catch (e: CancellationException) {
        DragInteraction.Cancel(interaction)
    } finally {
        // Resetting in finally keeps a cancelled gesture from leaving the slider marked as
        // dragging.
        state.isDragging = false
    }

    state.gestureEndAction(isStartThumb.element)
    // The Ref itself is passed, together with the Stop or Cancel result.
    scope.launch(block = DragEndCoroutine(onValueChangeFinished, isStartThumb, finishInteraction, null))
}
