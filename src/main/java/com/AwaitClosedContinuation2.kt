/*
 * Holds the suspension state for ASocket.awaitClosed: on resumption invokeSuspend records the
 * result, marks the frame as resumed and re-enters awaitClosed with this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.network.sockets.ASocket
import io.ktor.network.sockets.awaitClosed
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitClosedContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    var socket: ASocket? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? = run {
        this.result = result
        // The sign bit on label marks a resumption, so the frame is reused instead of replaced.
        this.label = label or Int.MIN_VALUE
        (ASocket::awaitClosed as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

}
