/*
 * Adapts a bound C3OrderLocationViewModel into a suspend handler for FilterButtonPressed events,
 * forwarding each event and its Emitter to filterButtonPressed.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

@Suppress("Destructure")
class CertificateValidator(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags),
    suspend (C3OrderLocationEvent.FilterButtonPressed, Emitter) -> Unit {

    /**
     * The receiver is cast on every call, so any receiver of another type fails with
     * ClassCastException.
     */
    override suspend fun invoke(p1: C3OrderLocationEvent.FilterButtonPressed, p2: Emitter): Unit =
        (receiver as C3OrderLocationViewModel).filterButtonPressed(p1, p2)
}
