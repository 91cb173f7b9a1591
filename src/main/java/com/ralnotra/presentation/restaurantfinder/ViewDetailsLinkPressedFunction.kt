/*
 * Suspend callback for ViewDetailsLinkPressed events made from a bound function reference; invoke
 * casts the receiver to RestaurantFinderViewModel and passes the event and emitter to
 * onViewDetailsLinkPressed.
 */
package com.ralnotra.presentation.restaurantfinder

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewDetailsLinkPressedFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (RestaurantFinderEvent.ViewDetailsLinkPressed, Emitter?) -> Any {
  /**
   * Any other receiver type makes the cast throw.
   */
  override suspend operator fun invoke(pressed: RestaurantFinderEvent.ViewDetailsLinkPressed, emitter: Emitter?): Any =
      (receiver as RestaurantFinderViewModel).onViewDetailsLinkPressed(pressed, emitter)
}
