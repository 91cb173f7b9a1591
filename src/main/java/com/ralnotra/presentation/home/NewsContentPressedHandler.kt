/*
 * Binds a HomeViewModel as receiver so that its NewsContentPressed handling can be passed as a
 * three-argument suspend function value. It pairs with NewsContentPressedContinuation when that
 * handling suspends.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class NewsContentPressedHandler(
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
    Function3<HomeEvent.NewsContentPressed, Emitter, Continuation<Any?>, Any?>,
    SuspendFunction {
    /**
     * Casts the receiver to HomeViewModel, which throws for any other receiver. Returns the
     * accessor's result unchanged.
     */
    override fun invoke(pressed: HomeEvent.NewsContentPressed, emitter: Emitter, continuation: Continuation<Any?>): Any? =
        HomeViewModel.`_access$onNewsContentPressed`(receiver as HomeViewModel, pressed, emitter, continuation)
}
