// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.c3orderwall

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation object for viewModel.onViewAppeared. Its three untyped slots start null and
 * wasVisible starts false, and none of them is used inside this class.
 */
internal class ViewAppearedContinuation(
    val viewModel: C3OrderWallViewModel,
    completion: Continuation<Unit>?
) : ContinuationImpl(completion) {
    var previousState: Any? = null
    var emitter: Any? = null
    var userState: Any? = null
    var wasVisible = false
    /**
     * Step counter. invokeSuspend sets the sign bit, so 1 becomes -2147483647 and the low bits
     * stay 1.
     */
    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // marks the call as a resumption
        label = label or Int.MIN_VALUE
        // Re-enters onViewAppeared with two nulls and this object as the continuation.
        return viewModel.onViewAppeared(null, null, this)
    }
}
