/*
 * Continuation frame for the suspending sequence builder yieldProductErrors, whose fields give
 * that function storage that outlives a single call: the sequence scope, catalog item, product
 * state, customization path, an iterator with index and count, and pending values. When resumed,
 * it records the result and flags the label before it calls yieldProductErrors again with empty
 * arguments and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.yieldProductErrors
import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.sequences.SequenceScope

class ValidateCartContinuation2(continuation: Continuation<Any?>?) :
  ContinuationImpl(continuation) {
  lateinit var scope: SequenceScope<Any?>

  var item: RestaurantCatalogItem? = null

  var pendingItem: Any? = null

  var productState: BagProductState? = null

  lateinit var pendingResult: Any

  lateinit var customizationPath: CustomizationPath

  var pendingValue: Any? = null

  lateinit var pendingSelection: Any

  /**
   * The iterator, index and count together hold a loop position across a suspension.
   */
  var iterator: Iterator<*>? = null

  var currentItem: Any? = null

  var currentValue: Any? = null

  var index: Int = 0

  var count: Int = 0

  var resumeResult: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // The whole Result object is stored here, not its unwrapped value.
    this.resumeResult = result
    // Sign bit marks the call as a resumption
    this.label = this.label or Integer.MIN_VALUE
    return yieldProductErrors(null, null, null, null, null, 0, this)
  }
}
