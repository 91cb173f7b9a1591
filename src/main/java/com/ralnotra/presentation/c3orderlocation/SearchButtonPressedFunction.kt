/*
 * Adapts C3OrderLocationViewModel.searchButtonPressed into a suspend (SearchButtonPressed,
 * Emitter) function, so a bound view model can handle that event.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

class SearchButtonPressedFunction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), suspend (C3OrderLocationEvent.SearchButtonPressed, Emitter) -> Any? {
  /**
   * Casts the bound receiver and returns the result of the view model method.
   */
  override suspend fun invoke(event: C3OrderLocationEvent.SearchButtonPressed, emitter: Emitter): Any? = (receiver as C3OrderLocationViewModel).searchButtonPressed(event, emitter)
}
