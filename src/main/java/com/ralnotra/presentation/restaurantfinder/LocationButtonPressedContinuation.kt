/*
 * Carries the location-button handler's locals, including the coordinates, across suspension
 * points; invokeSuspend saves the result, sets the resume flag and reenters
 * onLocationButtonPressed with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.restaurantfinder

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LocationButtonPressedContinuation(val viewModel: RestaurantFinderViewModel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  var event: Any? = null
  var emitter: Emitter? = null
  var locationEvent: Any? = null
  /**
   * Kept on this object so the coordinates survive a suspension; null on a new instance.
   */
  var coordinates: RestaurantCoordinates? =
      null
  var locationArg: Any? = null
  var result: Any? = null
  var stateLabel: Int = 0
  override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
    this.result = result
    stateLabel = stateLabel or Int.MIN_VALUE
    return viewModel.onLocationButtonPressed(null, null, this)
  }
}
