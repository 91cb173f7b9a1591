/*
 * Binds a HomeViewModel as receiver so that its ActionCardCompleted handling can be passed around
 * as a three-argument suspend function value taking the event, an Emitter and a continuation.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class ActionCardCompletedHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    Function3<HomeEvent.ActionCardCompleted, Emitter, Continuation<Any?>, Any?>,
    SuspendFunction {
    /**
     * The receiver is cast back to HomeViewModel, so any other receiver throws ClassCastException
     * here. The accessor's result is returned unchanged.
     */
    override fun invoke(completed: HomeEvent.ActionCardCompleted, emitter: Emitter, continuation: Continuation<Any?>): Any? =
        HomeViewModel.`_access$onActionCardCompleted`(receiver as HomeViewModel, completed, emitter, continuation)
}
