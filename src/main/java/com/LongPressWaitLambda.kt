/*
 * Coroutine body that waits out the long-press timeout for a clickable node and then fires the
 * long press. The timeout is read from the node's LocalViewConfiguration. After the delay it runs
 * onLongClick, performs LongPress haptic feedback when hapticFeedbackEnabled is true, and sets
 * longPressed. Finally it cancels and clears longPressJob and drops the saved down event. If the
 * coroutine is cancelled during delay, the resume carries a failure that throwOnFailure rethrows,
 * so none of these effects happen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LongPressWaitLambda(val node: LongPressClickableNode, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LongPressWaitLambda(node, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return (create(p0 as CoroutineScope, p1 as Continuation<*>) as LongPressWaitLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        val label = this.label
        val node = this.node
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows when the coroutine was resumed with a failure
            Result<Any?>(result).throwOnFailure()
        } else {
            Result<Any?>(result).throwOnFailure()
            val longPressTimeoutMillis = node.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis
            // The label is set to 1 before delaying. If delay returns without suspending, control
            // falls straight through to the long-press actions, the same path a later resume
            // takes.
            this.label = 1
            val delayCall: suspend Long.() -> Unit = { delay(this) }
            if (delayCall.startCoroutineUninterceptedOrReturn(longPressTimeoutMillis, this as Continuation<Unit>) === suspended) {
                return suspended
            }
        }
        val onLongClick = node.onLongClick
        if (onLongClick != null) {
            onLongClick.invoke()
        }
        if (node.hapticFeedbackEnabled) {
            node.currentValueOf(LocalHapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
        }
        // The flag is set before the job is cancelled and the job and down-event fields are
        // cleared.
        node.longPressed = true
        val longPressJob = node.longPressJob
        if (longPressJob != null) {
            longPressJob.cancel()
        }
        node.longPressJob = null
        node.downEvent = null
        return Unit
    }
}
