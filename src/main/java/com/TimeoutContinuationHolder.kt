/*
 * Adapts a suspending pointer input node into an AwaitPointerEventScope for one handler coroutine.
 * Event, size, configuration and density values are read from the node, and Continuation calls go
 * to the outer continuation. awaitPointerEvent parks its continuation in pendingContinuation, and
 * withTimeout fails that wait from a timer launched on the node's scope. When the handler
 * finishes, resumeWith removes this holder from the node's handler list under the node's lock,
 * then resumes the outer continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class TimeoutContinuationHolder(
    private val pointerNode: SuspendingPointerInputModifierNodeImpl,
    private val outerContinuation: CancellableContinuation<Any>,
) : Continuation<Any> by outerContinuation,
    AwaitPointerEventScope,
    Density by pointerNode {
    override val currentEvent: PointerEvent
        get() = pointerNode.currentEvent

    override val size: IntSize
        get() = pointerNode.size

    override val viewConfiguration: ViewConfiguration
        get() = pointerNode.viewConfiguration

    /**
     * Records the pass asked for by the latest awaitPointerEvent call, and is Main until one is
     * made.
     */
    private var pass = PointerEventPass.Main

    override val extendedTouchPadding: Size
        get() = pointerNode.extendedTouchPadding

    /**
     * Only the latest waiter is kept, so each awaitPointerEvent call replaces the one stored
     * before it.
     */
    private var pendingContinuation: Continuation<PointerEvent>? = null

    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
        return suspendCancellableCoroutine { continuation ->
            this.pass = pass
            pendingContinuation = continuation
        }
    }

    override fun resumeWith(result: Result<Any>) {
        // Takes the node's handler lock so this removal does not overlap other code that holds the
        // same lock.
        synchronized(pointerNode.pointerHandlersLock) {
            pointerNode.pointerHandlers.remove(this)
        }
        outerContinuation.resumeWith(result)
    }

    override suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T {
        // A zero or negative timeout fails the pending wait at once, before the timer is launched.
        if (timeMillis <= 0) {
            pendingContinuation?.resumeWithException(
                PointerEventTimeoutCancellationException(timeMillis)
            )
        }
        // Fails the pending pointer wait once the timeout has elapsed
        val job = pointerNode.coroutineScope.launch {
            delay(timeMillis)
            pendingContinuation?.resumeWithException(
                PointerEventTimeoutCancellationException(timeMillis)
            )
        }
        // The finally block cancels the timer whether block returns or throws, so the timer cannot
        // fire after block has ended.
        return try {
            block()
        } finally {
            job.cancel(CancelTimeoutCancellationException)
        }
    }

    override suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T? {
        return try {
            withTimeout(timeMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }
    }

    override val fontScale: Float
        get() = pointerNode.fontScale

    /**
     * Reports an empty context instead of the outer continuation's context.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
