/*
 * Saves the state of ComposeScrollCaptureCallback.onScrollCaptureImageRequest across suspensions:
 * the requested bounds, vertical offsets, an intermediate callback result and the resume label.
 * Resuming calls that method again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.IntRect
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for the scroll capture image request of [ComposeScrollCaptureCallback]. */
class ScrollCaptureContinuation(
    @JvmField val callback: ComposeScrollCaptureCallback,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField var bounds: IntRect? = null
    @JvmField var callbackResult: Any? = null
    @JvmField var offsetY: Int = 0
    @JvmField var result: Any? = null
    @JvmField var targetY: Int = 0
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, so the method reuses this object; null fills both
        // regular argument slots of the call.
        label = label or Integer.MIN_VALUE
        return (callback::onScrollCaptureImageRequest as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
