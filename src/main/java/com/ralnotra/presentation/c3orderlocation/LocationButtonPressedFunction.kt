/*
 * Adapts C3OrderLocationViewModel.locationButtonPressed into a suspend (LocationButtonPressed,
 * Emitter) function, so a bound view model can serve as that event's handler.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

class LocationButtonPressedFunction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), suspend (C3OrderLocationEvent.LocationButtonPressed, Emitter) -> Any? {
  /**
   * Casts the bound receiver and returns whatever the view model method returns.
   */
  override suspend fun invoke(event: C3OrderLocationEvent.LocationButtonPressed, emitter: Emitter): Any? = (receiver as C3OrderLocationViewModel).locationButtonPressed(event, emitter)
}
