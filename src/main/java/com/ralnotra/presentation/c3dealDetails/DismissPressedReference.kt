/*
 * Exposes onDismissPressed, bound to one C3DealDetailsViewModel receiver, as a suspend function
 * value of the DismissPressed event, the state/effect emitter and a continuation, and forwards all
 * three unchanged.
 */
package com.ralnotra.presentation.c3dealDetails

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class DismissPressedReference(arity: Int, receiver: Any, ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags),
    Function3<C3DealDetailsEvent.DismissPressed, Emitter<C3DealDetailsState, C3DealDetailsEffect>, Continuation<Unit>, Any?>,
    SuspendFunction {
    override fun invoke(p1: C3DealDetailsEvent.DismissPressed, p2: Emitter<C3DealDetailsState, C3DealDetailsEffect>, p3: Continuation<Unit>): Any? {
        // A receiver that is not a C3DealDetailsViewModel makes this cast throw
        // ClassCastException.
        return (receiver as C3DealDetailsViewModel).onDismissPressed(p1, p2, p3)
    }
}
