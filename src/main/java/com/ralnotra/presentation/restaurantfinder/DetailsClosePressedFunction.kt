/*
 * Adapts a bound reference into a suspend callback for DetailsClosePressed events that forwards
 * each event and emitter to the view model's onDetailsClosePressed.
 */
package com.ralnotra.presentation.restaurantfinder

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

class DetailsClosePressedFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    suspend (RestaurantFinderEvent.DetailsClosePressed, Emitter?) -> Any {
  /**
   * The receiver must be a RestaurantFinderViewModel; otherwise the cast throws.
   */
  override suspend operator fun invoke(pressed: RestaurantFinderEvent.DetailsClosePressed, emitter: Emitter?): Any =
      (receiver as RestaurantFinderViewModel).onDetailsClosePressed(pressed, emitter)
}
