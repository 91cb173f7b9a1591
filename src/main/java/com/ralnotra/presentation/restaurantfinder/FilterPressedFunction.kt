/*
 * Suspend callback for FilterPressed events, built from a bound function reference, which hands
 * each event and emitter to the view model's onFilterPressed.
 */
package com.ralnotra.presentation.restaurantfinder

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

class FilterPressedFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    suspend (RestaurantFinderEvent.FilterPressed, Emitter?) -> Any {
  /**
   * The cast fails with ClassCastException unless the reference is bound to a
   * RestaurantFinderViewModel.
   */
  override suspend operator fun invoke(pressed: RestaurantFinderEvent.FilterPressed, emitter: Emitter?): Any =
      (receiver as RestaurantFinderViewModel).onFilterPressed(pressed, emitter)
}
