// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.presentation.c3orderwall

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation object for viewModel.onLoginButtonPressed. It keeps event, emitter and
 * previousValue across suspensions, and completion is passed to ContinuationImpl.
 */
internal class LoginButtonPressedContinuation(
    val viewModel: C3OrderWallViewModel,
    completion: Continuation<Unit>?
) : ContinuationImpl(completion) {
    var event: Any? = null
    var emitter: Emitter<C3OrderWallState>? = null
    var previousValue: Any? = null

    /**
     * Step counter. invokeSuspend sets its sign bit, so 2 becomes -2147483646 while the low bits
     * still read 2.
     */
    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // marks the call as a resumption
        label = label or Int.MIN_VALUE
        // Re-enters onLoginButtonPressed with null event and emitter, passing this object as the
        // continuation.
        return viewModel.onLoginButtonPressed(null, null, this)
    }
}
