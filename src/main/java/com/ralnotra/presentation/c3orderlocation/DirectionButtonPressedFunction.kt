/*
 * Adapts a bound C3OrderLocationViewModel into a suspend handler for DirectionButtonPressed
 * events, passing the event and Emitter on to onDirectionButtonPressed.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

class DirectionButtonPressedFunction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), suspend (C3OrderLocationEvent.DirectionButtonPressed, Emitter) -> Any? {
  /**
   * The cast throws ClassCastException if the bound receiver is not the view model.
   */
  override suspend fun invoke(event: C3OrderLocationEvent.DirectionButtonPressed, emitter: Emitter): Any? = (receiver as C3OrderLocationViewModel).onDirectionButtonPressed(event, emitter)
}
