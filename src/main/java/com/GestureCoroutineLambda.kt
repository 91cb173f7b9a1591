/*
 * Suspend lambda that runs as a state machine in invokeSuspend. invoke builds a fresh copy through
 * create, which stores the first argument in receiver, and starts the copy with a Unit result.
 * Variant 0 wraps the detector scope in a PressGestureScopeImpl and runs PressGestureScopeLambda
 * inside coroutineScope. Other variants wait for frames with withFrameNanos until the scope's
 * context is no longer active. label tells a resume where to continue: 0 is a fresh start, 1 comes
 * after a suspension, and any other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/**
 * Suspend lambda with two bodies chosen by [variant]: 0 runs a press gesture scope for a
 * drag and drop detector, any other value waits for frames while the scope is active.
 */
class GestureCoroutineLambda(
    arity: Int,
    @JvmField val variant: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(arity, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    /**
     * Holds the first argument passed to invoke. Variant 1 stores the scope here again before each
     * suspension so that a resume can read it back.
     */
    @JvmField var receiver: Any? = null

    /**
     * Both branches build a new instance with arity 2 and a variant of 0 or 1, so any variant
     * other than 0 becomes 1 in the copy. The copy starts with label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> {
                val lambda = GestureCoroutineLambda(2, 0, completion as Continuation<Any?>)
                lambda.receiver = value
                return lambda as Continuation<Unit>
            }
            else -> {
                val lambda = GestureCoroutineLambda(2, 1, completion as Continuation<Any?>)
                lambda.receiver = value
                return lambda as Continuation<Unit>
            }
        }
    }

    /**
     * p1 must be a DragAndDropStartDetectorScope for variant 0 and a CoroutineScope otherwise, and
     * p2 must be the completion. An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (create(p1 as DragAndDropStartDetectorScope, p2 as Continuation<*>) as GestureCoroutineLambda)
                .invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as GestureCoroutineLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                // Label 1 means coroutineScope finished after suspending, so its result is checked
                // and the lambda returns Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val detectorScope = this.receiver as DragAndDropStartDetectorScope
                    val pressScope = PressGestureScopeImpl(detectorScope)
                    val block = PressGestureScopeLambda(detectorScope, pressScope, null, 13)
                    // Set before the call so that a later resume takes the label 1 branch instead
                    // of starting the block again.
                    this.label = 1
                    // Calls the suspend function directly with this continuation.
                    val scoped: suspend (suspend CoroutineScope.() -> Unit) -> Unit = ::coroutineScope
                    if ((scoped as (Any?, Continuation<Any?>) -> Any?)(block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = this.receiver as CoroutineScope
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    scope = this.receiver as CoroutineScope
                }
                // Each pass waits for one frame. Once the context is no longer active, for example
                // after cancellation, the next check is false and Unit is returned.
                while (scope.coroutineContext.isActive) {
                    val onFrame = FrameNanosLambda(24)
                    this.receiver = scope
                    this.label = 1
                    // Calls the suspend function directly with this continuation.
                    val frame: suspend ((Long) -> Unit) -> Unit = ::withFrameNanos
                    if ((frame as (Any?, Continuation<Any?>) -> Any?)(onFrame, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
