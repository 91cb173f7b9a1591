@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.consent.ConsentViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConsentViewModelContinuation(
    val viewModel: ConsentViewModel,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var saved: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells submitConsents to reuse this frame and continue from label rather
        // than start over.
        label = label or Int.MIN_VALUE
        return (viewModel::submitConsents as (Continuation<Any?>) -> Any?)(this)
    }
}
