/*
 * Keeps the suspended state of RestaurantMenuDataSourceImpl.getRestaurantMenuMeta between
 * resumptions. L$0 to L$5 hold saved values, result holds the last resumed outcome, and label
 * holds the step to continue from. invokeSuspend records the outcome, flags label, and re-enters
 * getRestaurantMenuMeta with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for RestaurantMenuDataSourceImpl.getRestaurantMenuMeta.
class RestaurantMenuMetaContinuation(public val dataSource: RestaurantMenuDataSourceImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  public final var `L$0`: Any? = null

  public final var `L$1`: Any? = null

  public final var `L$2`: Any? = null

  public final var `L$3`: Any? = null

  public final var `L$4`: Any? = null

  public final var `L$5`: Any? = null

  public final var result: Any? = null

  public final var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value;
    // The sign bit marks a resumed call for the suspending function's state machine.
    this.label = this.label or Int.MIN_VALUE;
    // The first argument is passed as null, and whatever the function returns, including a
    // suspension marker, goes back unchanged.
    return (dataSource::getRestaurantMenuMeta as (Any?, Continuation<Any?>) -> Any?)(null, this)
  }
}
