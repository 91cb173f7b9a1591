/*
 * Keeps a suspended onDismissPressed call's saved state, emitter, last result and step label; on
 * resume it calls onDismissPressed again with null arguments and itself.
 */
package com.ralnotra.presentation.c3dealDetails

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DismissPressedContinuation(
    val viewModel: C3DealDetailsViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var state: Any? = null

    var emitter: Emitter<C3DealDetailsState, C3DealDetailsEffect>? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the sign bit keeps the low bits, so label 1 becomes -2147483647.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.onDismissPressed(null, null, this)
    }
}
