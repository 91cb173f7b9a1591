// SuspendFunction is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.c3orderwall

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend-function reference bound to a receiver for onViewAllButtonPressed. Function3's third
 * argument is the Continuation, and SuspendFunction marks the reference as suspending. All six
 * constructor arguments go straight to FunctionReferenceImpl.
 */
internal class ViewAllButtonPressedFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<C3OrderWallEvent.ViewAllButtonPressed, Emitter<C3OrderWallState>, Continuation<Unit>, Any>,
    SuspendFunction {
    override fun invoke(
        p1: C3OrderWallEvent.ViewAllButtonPressed,
        p2: Emitter<C3OrderWallState>,
        p3: Continuation<Unit>
    ): Any {
        // A receiver that is null or not a C3OrderWallViewModel throws at this cast. Otherwise the
        // three arguments pass through, and the result returns as is.
        return (receiver as C3OrderWallViewModel).onViewAllButtonPressed(p1, p2, p3)
    }
}
