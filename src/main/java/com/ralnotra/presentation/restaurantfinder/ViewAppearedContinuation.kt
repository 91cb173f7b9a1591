/*
 * Keeps the view-appeared handler's locals, among them a first-appearance flag, across
 * suspensions; invokeSuspend saves the result, flags the label and calls onViewAppeared again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.restaurantfinder

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ViewAppearedContinuation(val viewModel: RestaurantFinderViewModel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  var event: Any? = null
  var emitter: Emitter? = null
  var appearedEvent: Any? = null
  var appearedArg: Any? = null
  /**
   * Saved here so the flag survives a suspension; false on a new instance.
   */
  var isFirstAppearance: Boolean = false
  var result: Any? = null
  var stateLabel: Int = 0
  override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
    this.result = result
    stateLabel = stateLabel or Int.MIN_VALUE
    return viewModel.onViewAppeared(null, null, this)
  }
}
