/*
 * Adapts C3OrderLocationViewModel.onPhoneButtonPressed into a suspend (PhoneButtonPressed,
 * Emitter) function, so a bound view model can handle that event.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

class PhoneButtonPressedFunction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), suspend (C3OrderLocationEvent.PhoneButtonPressed, Emitter) -> Any? {
  /**
   * Casts the bound receiver and returns the result of the view model method.
   */
  override suspend fun invoke(event: C3OrderLocationEvent.PhoneButtonPressed, emitter: Emitter): Any? = (receiver as C3OrderLocationViewModel).onPhoneButtonPressed(event, emitter)
}
