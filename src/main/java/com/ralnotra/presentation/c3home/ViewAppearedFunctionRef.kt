/*
 * Wraps C3HomeViewModel.onViewAppeared as a suspend-capable function object of three raw
 * arguments: event, emitter and continuation. The constructor's receiver must be a
 * C3HomeViewModel, or the cast inside invoke fails when the reference is called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.c3home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewAppearedFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?>, SuspendFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Passing anything but a ViewAppeared event throws ClassCastException.
        val event = p1 as C3HomeEvent.ViewAppeared
        val emitter = p2
        val continuation = p3 as Continuation<Any?>
        // Runs the suspending handler on the caller's continuation
        return suspend<Any?> { (receiver as C3HomeViewModel).onViewAppeared(event, uncheckedCast(emitter)) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * T takes the handler's emitter parameter type. Erasure means no real check happens here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T
}
