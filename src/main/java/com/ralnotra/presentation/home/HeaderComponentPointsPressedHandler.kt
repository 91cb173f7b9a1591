/*
 * Binds a HomeViewModel as receiver so that its HeaderComponentPointsPressed handling can be
 * passed as a three-argument suspend function value over the event, an Emitter and a continuation.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class HeaderComponentPointsPressedHandler(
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
    Function3<HomeEvent.HeaderComponentPointsPressed, Emitter, Continuation<Any?>, Any?>,
    SuspendFunction {
    /**
     * Casts the receiver back to HomeViewModel, so a different receiver throws ClassCastException.
     * Returns the accessor's result unchanged.
     */
    override fun invoke(pressed: HomeEvent.HeaderComponentPointsPressed, emitter: Emitter, continuation: Continuation<Any?>): Any? =
        HomeViewModel.`_access$onHeaderComponentPointsPressed`(receiver as HomeViewModel, pressed, emitter, continuation)
}
