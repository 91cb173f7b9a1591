/*
 * Continuation frame for the runAnimations step of a SeekableTransitionState. On resume it saves
 * the Result, sets the sign bit of label and re-enters runAnimations through the class's access
 * helper, passing state and this frame, then returns whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.animation.core.SeekableTransitionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class SeekableTransitionStateContinuation(@JvmField public val state: SeekableTransitionState<*>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = (this.label or Int.MIN_VALUE)
    return SeekableTransitionState.`_access$runAnimations`(state, this)
  }
}
