/*
 * Adapts C3OrderLocationViewModel.onViewAppeared into a suspend (ViewAppeared, Emitter) function,
 * so a bound view model can handle that event.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewAppearedFunction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), suspend (C3OrderLocationEvent.ViewAppeared, Emitter) -> Any? {
  /**
   * Casts the bound receiver and returns the result of the view model method.
   */
  override suspend fun invoke(event: C3OrderLocationEvent.ViewAppeared, emitter: Emitter): Any? = (receiver as C3OrderLocationViewModel).onViewAppeared(event, emitter)
}
