/*
 * Adapts C3OrderLocationViewModel.onNoCompatibleMapFound into a suspend (NoCompatibleMapFound,
 * Emitter) function, so a bound view model can handle that event.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

class NoCompatibleMapFoundFunction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), suspend (C3OrderLocationEvent.NoCompatibleMapFound, Emitter) -> Any? {
  /**
   * Casts the bound receiver and returns the result of the view model method.
   */
  override suspend fun invoke(event: C3OrderLocationEvent.NoCompatibleMapFound, emitter: Emitter): Any? = (receiver as C3OrderLocationViewModel).onNoCompatibleMapFound(event, emitter)
}
