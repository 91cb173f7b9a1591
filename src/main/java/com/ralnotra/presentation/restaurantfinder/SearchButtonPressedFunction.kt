/*
 * Turns a bound reference into a suspend callback for SearchButtonPressed events; each call casts
 * the receiver to RestaurantFinderViewModel and forwards event and emitter to
 * onSearchButtonPressed.
 */
package com.ralnotra.presentation.restaurantfinder

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

class SearchButtonPressedFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (RestaurantFinderEvent.SearchButtonPressed, Emitter?) -> Any {
  /**
   * Returns whatever the handler returns, typed as Any.
   */
  override suspend operator fun invoke(pressed: RestaurantFinderEvent.SearchButtonPressed, emitter: Emitter?): Any =
      (receiver as RestaurantFinderViewModel).onSearchButtonPressed(pressed, emitter)
}
