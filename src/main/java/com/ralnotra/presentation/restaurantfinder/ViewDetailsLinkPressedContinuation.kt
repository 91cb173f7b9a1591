/*
 * Stores the view-details handler's event, emitter and label while suspended; on resume it keeps
 * the result, sets the sign bit on the label and reenters onViewDetailsLinkPressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.restaurantfinder

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ViewDetailsLinkPressedContinuation(val viewModel: RestaurantFinderViewModel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  var event: Any? = null
  var emitter: Emitter? = null
  var result: Any? = null
  var stateLabel: Int = 0
  override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
    this.result = result
    // Label 0 turns into Int.MIN_VALUE here.
    stateLabel = stateLabel or Int.MIN_VALUE
    return viewModel.onViewDetailsLinkPressed(null, null, this)
  }
}
