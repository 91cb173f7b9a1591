/*
 * Binds a C3OrderLocationViewModel as a suspend handler for LocationPermissionUpdated events, so
 * each event and its Emitter reach locationPermissionUpdated.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("Destructure")
class LoadRewardsContinuation(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    suspend (C3OrderLocationEvent.LocationPermissionUpdated, Emitter) -> Unit {

    /**
     * Casts the stored receiver on every call; a receiver that is not a C3OrderLocationViewModel
     * throws ClassCastException.
     */
    override suspend fun invoke(p1: C3OrderLocationEvent.LocationPermissionUpdated, p2: Emitter): Unit =
        (receiver as C3OrderLocationViewModel).locationPermissionUpdated(p1, p2)
}
