/*
 * Binds a HomeViewModel as receiver so that its MapsViewAllPressed handling can be passed as a
 * three-argument suspend function value. It pairs with MapsViewAllPressedContinuation when that
 * handling suspends.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class MapsViewAllPressedHandler(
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
    Function3<HomeEvent.MapsViewAllPressed, Emitter, Continuation<Any?>, Any?>,
    SuspendFunction {
    /**
     * Casts the receiver to HomeViewModel, which throws for any other receiver. Returns the
     * accessor's result as is.
     */
    override fun invoke(pressed: HomeEvent.MapsViewAllPressed, emitter: Emitter, continuation: Continuation<Any?>): Any? =
        HomeViewModel.`_access$onMapsViewAllPressed`(receiver as HomeViewModel, pressed, emitter, continuation)
}
