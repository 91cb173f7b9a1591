/*
 * Runs one of seven suspending jobs, chosen by variant, against up to four captured values whose
 * types differ per variant and are recovered by casts inside invoke. The secondary constructors
 * fix the slot order and variant for the anchored-drag and range-slider cases, and the
 * two-argument one puts its target in the fourth slot. Jobs 0 and 2 collect snapshot flows, jobs 1
 * and 3 install pointer-gesture handling, and jobs 4 and 5 run private loops through accessors
 * with cleanup in finally. The last job awaits a worker's foreground info and hands it to the
 * foreground updater. Each job but the last returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.content.Context
import androidx.compose.foundation.gestures.TrackpadScrollingLogic
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.concurrent.futures.await
import androidx.navigation.NavBackStackEntry
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.awaitWithin
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.a
import io.ktor.websocket.WebSocketWriter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.isActive

/** Coroutine bodies sharing one class; [variant] selects the body and the meaning of the captured values. */
class TextFieldDecoratorJob(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * The MutableState goes to the second slot and the two read-only states to the third and
     * fourth slots, matching the casts in variant 2.
     */
    constructor(
        state: AnchoredDraggableState<*>,
        state1: State<*>,
        state2: State<*>,
        state3: MutableState<*>
    ) : this(state, state3, state1, state2, 2)

    /**
     * The first slot stays null because variant 1 reads only the second through fourth slots.
     */
    constructor(pointerScope: PointerInputScope, state: RangeSliderState, dragLogic: RangeSliderDragLogic) :
        this(null, pointerScope, state, dragLogic, 1)

    /**
     * Leaves the first three slots null, so it only suits variants that read nothing but the
     * fourth slot, such as 4 and 5.
     */
    constructor(target: Any?, variant: Int) : this(null, null, null, target, variant)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> {
            // distinctUntilChanged followed by drop(1) skips the value present when collection
            // starts, so the collector sees only later changes.
            snapshotFlow(NavControllerProvider(first as ModalBottomSheetState, 23))
                .distinctUntilChanged()
                .drop(1)
                .collect(ComposeEmitCollector(second as NavBackStackEntry, third as State<*>, fourth as State<*>))
            Unit
        }
        1 -> {
            (second as PointerInputScope).awaitEachGesture(
                RangeSliderGestureBlock(third as RangeSliderState, fourth as RangeSliderDragLogic, scope, null)
            )
            Unit
        }
        2 -> {
            // collectLatest cancels the collector's work for an older snapshot as soon as a newer
            // one arrives.
            snapshotFlow(AnchoredDraggableSnapshot(first as AnchoredDraggableState<*>, 6))
                .collectLatest(AnchoredDragCollector(third as State<*>, fourth as State<*>, second as MutableState<*>, null))
            Unit
        }
        3 -> {
            val node = first as TextFieldDecoratorModifierNode
            val interactionSource = node.interactionSource
            val selectionState = second as TextFieldSelectionState
            with(selectionState) {
                (third as PointerInputScope).detectTextFieldTapGestures(
                    interactionSource,
                    fourth as TextFieldTapCallback,
                    TextFieldDecoratorActions(node, 12)
                )
            }
            Unit
        }
        4 -> {
            val logic = fourth as TrackpadScrollingLogic
            try {
                // Each pass waits for one received value and suspends until its dispatch finishes
                // before receiving again, so values are handled in order until the scope is
                // cancelled.
                while (scope.coroutineContext.isActive) {
                    val scrollingLogic = logic.a
                    val event = logic.f.receive()
                    // The private dispatch is reached through its synthetic accessor.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        TrackpadScrollingLogic.`_access$dispatchTrackpadScroll`(logic, scrollingLogic, event, continuation)
                    }
                }
            } finally {
                // This runs on normal exit, on cancellation and on failure, so g is reset to null
                // however the loop ends.
                logic.g = null
            }
            Unit
        }
        5 -> {
            val webSocketWriter = fourth as WebSocketWriter
            val pool = webSocketWriter.pool
            // The borrowed buffer goes back to the same pool in finally, even when the write loop
            // throws or is cancelled.
            val buffer = pool.borrow()
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    WebSocketWriter.`_access$writeLoop`(webSocketWriter, buffer, continuation)
                }
            } finally {
                pool.recycle(buffer)
            }
            Unit
        }
        else -> {
            val workSpec = second as WorkSpec
            val worker = first as ListenableWorker
            val foregroundInfoAsync = worker.foregroundInfoAsync
            val info = foregroundInfoAsync.awaitWithin(worker)
            // Null foreground info ends the job with an IllegalStateException whose message names
            // the worker class.
            if (info == null) {
                throw IllegalStateException(
                    StringBuilderFinisher.appendAndBuild(
                        workSpec.workerClassName,
                        ") but did not provide ForegroundInfo",
                        StringBuilder("Worker was marked important (")
                    )
                )
            }
            Logger.get().debug(a, "Updating notification for " + workSpec.workerClassName)
            // The update uses the Context from the fourth slot and the worker's id. Awaiting the
            // future makes the job finish only after the foreground update completes, and the
            // awaited value becomes the job's result.
            val future = (third as ForegroundUpdater).setForegroundAsync(fourth as Context, worker.id, info)
            future.await()
        }
    }
}
