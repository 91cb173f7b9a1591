/*
 * Carries one suspended call of CapturePipelineImpl.j between resumptions. requestState, requests
 * and index keep the values that call is working with, and invokeSuspend stores the resumed result
 * and calls j again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.impl.CapturePipelineImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CapturePipelineContinuation(
  @JvmField val emulation: CapturePipelineImpl,
  continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
  @JvmField var requestState: CaptureRequestState? = null
  @JvmField var requests: List<*>? = null
  @JvmField var index: Int = 0
  @JvmField var result: Any? = null
  @JvmField var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The top bit marks a resume, and the lower bits still hold the resume point.
    this.label = this.label or Int.MIN_VALUE
    return this.emulation.j(null, 0, 0, null, this)
  }
}
