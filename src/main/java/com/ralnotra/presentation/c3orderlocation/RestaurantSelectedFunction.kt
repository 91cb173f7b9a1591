/*
 * Adapts C3OrderLocationViewModel.onRestaurantSelectedPressed into a suspend (SelectRestaurant,
 * Emitter) function, so a bound view model can handle that event.
 */
package com.ralnotra.presentation.c3orderlocation

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

class RestaurantSelectedFunction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), suspend (C3OrderLocationEvent.SelectRestaurant, Emitter) -> Any? {
  /**
   * Casts the bound receiver and returns the result of the view model method.
   */
  override suspend fun invoke(event: C3OrderLocationEvent.SelectRestaurant, emitter: Emitter): Any? = (receiver as C3OrderLocationViewModel).onRestaurantSelectedPressed(event, emitter)
}
