/*
 * Holds the map-load handler's state across suspensions, including coordinates, a viewport
 * boundary and a view model reference; invokeSuspend stores the result, flags the label and calls
 * onMapLoadComplete again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.restaurantfinder

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.presentation.restaurantfinder.models.RestaurantMapConfiguration
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapLoadCompleteContinuation(val viewModel: RestaurantFinderViewModel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  var event: Any? = null
  var emitter: Emitter? = null
  var coordinates: RestaurantCoordinates? =
      null
  var viewPortBoundary: RestaurantMapConfiguration.ViewPortBoundary? = null
  var mapViewModel: RestaurantFinderViewModel? = null
  var result: Any? = null
  var stateLabel: Int = 0
  override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
    this.result = result
    // OR with Int.MIN_VALUE keeps the low bits, so label 2 becomes -2147483646.
    stateLabel = stateLabel or Int.MIN_VALUE
    return viewModel.onMapLoadComplete(null, null, this)
  }
}
