/*
 * Binds a HomeViewModel as receiver so that its ViewAppeared handling can be passed as a
 * three-argument suspend function value. NewsCountdownRefreshLambda emits this same event type
 * after its countdown ends.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewAppearedHandler(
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
    Function3<HomeEvent.ViewAppeared, Emitter, Continuation<Any?>, Any?>,
    SuspendFunction {
    /**
     * Casts the receiver to HomeViewModel, which throws for any other receiver. Returns the
     * accessor's result unchanged.
     */
    override fun invoke(appeared: HomeEvent.ViewAppeared, emitter: Emitter, continuation: Continuation<Any?>): Any? =
        HomeViewModel.`_access$onViewAppeared`(receiver as HomeViewModel, appeared, emitter, continuation)
}
