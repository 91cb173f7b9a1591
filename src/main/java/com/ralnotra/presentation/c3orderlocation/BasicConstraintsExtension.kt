/*
 * Wraps a bound C3OrderLocationViewModel as a suspend handler that takes an InfoBannerClosePressed
 * event and an Emitter, passing both to infoBannerClosed.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

@Suppress("FunctionName")
class BasicConstraintsExtension(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags),
    suspend (C3OrderLocationEvent.InfoBannerClosePressed, Emitter) -> Unit {

    /**
     * The bound receiver must be a C3OrderLocationViewModel, or the cast throws ClassCastException
     * each time this is invoked.
     */
    override suspend fun invoke(p1: C3OrderLocationEvent.InfoBannerClosePressed, p2: Emitter): Unit =
        (receiver as C3OrderLocationViewModel).infoBannerClosed(p1, p2)
}
