/*
 * Turns a three-argument block into a two-argument suspend lambda that runs the block with its
 * coroutine scope and a camera graph session. invoke builds a fresh copy bound to the given scope
 * and continuation, then starts it, so each call has its own label and scope. invokeSuspend is a
 * two-state machine: label 0 runs the block and returns either its result or the suspended marker,
 * label 1 returns the resumed value, and any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.pipe.CameraGraph
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

/** Suspend lambda that calls [block] with its coroutine scope and [session]. */
class SessionScopeLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    var label: Int = 0

    var scope: Any? = null

    val block: Function3<Any?, Any?, Any?, Any?>

    val session: CameraGraph.Session

    constructor(
        block: Function3<Any?, Any?, Any?, Any?>,
        session: CameraGraph.Session,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        this.block = block
        this.session = session
    }

    /**
     * Copies block and session but not label, so the new instance starts in state 0.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val lambda = SessionScopeLambda(this.block, this.session, continuation as Continuation<Any?>)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SessionScopeLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        val i = this.label
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
            }
            // Rethrows a failure from the resumed block; otherwise the resumed value becomes the
            // lambda's result.
            value.getOrThrow()
            return value.getOrThrow()
        }
        value.getOrThrow()
        val coroutineScope = this.scope as CoroutineScope
        // Moves to state 1 before calling the block, so that a resume after suspension takes the
        // state 1 path instead of running the block again.
        this.label = 1
        val invoke = this.block.invoke(coroutineScope, this.session, this)
        return if (invoke === coroutineSuspended) coroutineSuspended else invoke
    }
}
