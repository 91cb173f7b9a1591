@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3consent.C3ConsentViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation used while [C3ConsentViewModel.completeFlow] is suspended. */
class ConsentContinuation(val viewModel: C3ConsentViewModel, completion: Continuation<Any?>) : ContinuationImpl(completion) {

    /**
     * These hold values that completeFlow keeps across its suspension points.
     */
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    /**
     * This holds the latest resume result for completeFlow to read when it re-enters.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the resume flag before re-entering the view model's suspend function.
        label = label or Int.MIN_VALUE
        // Passing this continuation lets completeFlow continue from label instead of starting
        // over.
        return (viewModel::completeFlow as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
