/*
 * Runs a suspend block that takes a coroutine scope and a camera graph session and stops that
 * session's repeating request. invoke builds a new instance per call, sets the session on it and
 * runs it at once, so the receiving instance keeps no session. The block finishes without
 * suspending and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.pipe.CameraGraph
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

public class StopRepeatingSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function3<CoroutineScope, CameraGraph.Session, Continuation<Any?>?, Any?> {
    @JvmField public var session: CameraGraph.Session? = null

    override fun invoke(
        p1: CoroutineScope,
        p2: CameraGraph.Session,
        p3: Continuation<Any?>?,
    ): Any? {
        val lambda = StopRepeatingSuspendLambda(3, p3)
        lambda.session = p2
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        (session as CameraGraph.Session).stopRepeating()
        return Unit
    }
}
