/*
 * Holds resumption state for onPreFling_QWom1Mo on a drawer nested-scroll connection.
 * invokeSuspend keeps the incoming Result and sets the sign bit of stateFlags, then re-enters that
 * call on the stored owner with 0L and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.material.`DrawerKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConsumeSwipeFlingContinuation(
  private val owner: `DrawerKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1`,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

  var velocity: Long = 0
  var resumeValue: Any? = null
  var stateFlags: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    resumeValue = result
    stateFlags = stateFlags or Int.MIN_VALUE
    return owner.onPreFling_QWom1Mo(0L, this)
  }
}
