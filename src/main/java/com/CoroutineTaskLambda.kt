/*
 * Private suspend helpers meant to run inside a coroutine: some wait a given delay before acting
 * on a model or capture session, others drive a drag, a debounced click flow or a size animation.
 * Their effects land on the objects passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.compat.CaptureSessionState
import androidx.camera.camera2.pipe.core.Log
import androidx.compose.animation.SizeAnimationModifierNode
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel
import com.telnevel.revolver.Emitter

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect

private suspend fun showDealstackAfterDelay(delayDuration: Duration, model: C3MobileCodeViewModel, emitter: Emitter) {
    delay(delayDuration)
    // The lookup starts only after the full delay, so cancelling during the wait skips both the
    // fetch and the display.
    val item = model.dealstackRepository.getDealstack("25000164")
    model.showDealstack(item, emitter)
}

private suspend fun finalizeSessionAfterDelay(scope: CoroutineScope, delayMillis: Long, session: CaptureSessionState) {
    if (Log.DEBUG_LOGGABLE) {
        scope.toString()
    }
    delay(delayMillis)
    session.finalizeSession(0L)
}

private suspend fun dragAtOffset(scope: CoroutineScope, draggableNode: DraggableNode, offset: Offset) {
    draggableNode.M(scope, offset)
}

private suspend fun collectShared(sharedFlow: MutableSharedFlow<Any>, mutableState: MutableState<*>, debounceTime: Long) {
    // collect() with no action suspends until the transformed flow completes, keeping this
    // coroutine busy for the flow's lifetime.
    onClickTransform(sharedFlow, debounceTime, mutableState).collect()
}

private suspend fun animateSizeTo(animData: SizeAnimationModifierNode.AnimData, sizeAnimationSpec: AnimatedSizeSpec, target: IntSize) {
    val result = animData.anim.animateTo(target, sizeAnimationSpec.animationSpec)
    // The listener fires only when the animation ends as Finished, so an animation stopped at a
    // bound reaches no callback.
    if (result.endReason == AnimationEndReason.Finished) {
        sizeAnimationSpec.listener?.invoke(animData.startSize, result.endState.value)
    }
}
