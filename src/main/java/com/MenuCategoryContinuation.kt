/*
 * Continuation for the suspending getMenuCategory of the repository. The saved fields hold that
 * function's locals across suspension points, and each resumption records the result and re-enters
 * the function with this same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Keeps the suspended state of [C3RestaurantMenuRepositoryImpl.getMenuCategory] between resumptions. */
class MenuCategoryContinuation(
  val repository: C3RestaurantMenuRepositoryImpl,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

  var result: Any? = null
  var resultState: Int = 0
  var savedName: String? = null
  var savedFirst: Any? = null
  var savedSecond: Any? = null
  var savedThird: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Setting the top bit of the label is the flag the suspend state machine checks to tell a
    // resumption from a fresh call.
    this.resultState = this.resultState or Int.MIN_VALUE
    return (this.repository::getMenuCategory as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, this)
  }
}
