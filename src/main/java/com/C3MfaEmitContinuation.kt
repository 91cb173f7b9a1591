@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame of [C3MfaViewModel.navigateToLogin]; resuming re-enters that function.
 */
class C3MfaEmitContinuation(
    @JvmField val viewModel: C3MfaViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var emitter: Emitter<*, *>? = null

    @JvmField
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption, so navigateToLogin continues with
        // this frame rather than starting fresh.
        label = label or Int.MIN_VALUE
        return (viewModel::navigateToLogin as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
