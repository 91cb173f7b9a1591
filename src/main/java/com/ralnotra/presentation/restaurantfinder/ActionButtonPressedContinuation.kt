/*
 * Saves the action-button handler's state across suspension; on resume it records the result,
 * flags the label and reenters onActionButtonPressed with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.restaurantfinder

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ActionButtonPressedContinuation(val viewModel: RestaurantFinderViewModel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  var event: Any? = null
  var emitter: Emitter? = null
  var actionEvent: Any? = null
  var actionArg: Any? = null
  var result: Any? = null
  var stateLabel: Int = 0
  override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
    this.result = result
    // Sets only the sign bit: label 1 becomes -2147483647, and the low bits stay unchanged.
    stateLabel = stateLabel or Int.MIN_VALUE
    return viewModel.onActionButtonPressed(null, null, this)
  }
}
