/*
 * Wraps a bound C3OrderLocationViewModel as a suspend handler for RestaurantDetailsPressed events,
 * delegating each event and Emitter to restaurantDetailsPressed.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

@Suppress("Destructure")
class RestaurantDetailsHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags),
    suspend (C3OrderLocationEvent.RestaurantDetailsPressed, Emitter) -> Unit {

    /**
     * Both arguments pass through unchanged; a receiver that is not a C3OrderLocationViewModel
     * fails the cast with ClassCastException.
     */
    override suspend fun invoke(p1: C3OrderLocationEvent.RestaurantDetailsPressed, p2: Emitter): Unit =
        (receiver as C3OrderLocationViewModel).restaurantDetailsPressed(p1, p2)
}
