/*
 * Turns a bound C3OrderLocationViewModel into a suspend handler for ClosedPressed events, built on
 * FunctionReferenceImpl instead of AdaptedFunctionReference.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("Destructure")
class ClosedPressedHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    suspend (C3OrderLocationEvent.ClosedPressed, Emitter) -> Unit {

    /**
     * Hands the same event and Emitter to onClosedPressed; a receiver of another type throws
     * ClassCastException.
     */
    override suspend fun invoke(p1: C3OrderLocationEvent.ClosedPressed, p2: Emitter): Unit =
        (receiver as C3OrderLocationViewModel).onClosedPressed(p1, p2)
}
