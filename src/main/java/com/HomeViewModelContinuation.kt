/*
 * Continuation frame that, when resumed, calls HomeViewModel.navigateToRouteInstance again with
 * itself as the continuation, storing the resumed result first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.home.HomeViewModel
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes the view model's suspended navigation call.
 */
class HomeViewModelContinuation(
    val viewModel: HomeViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var pendingValue: Any? = null
    var emitter: Emitter<*, *>? = null
    var pendingItem: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The or keeps the lower bits of label and sets the sign bit, so the step number survives
        // while the frame is flagged as resuming.
        label = label or Int.MIN_VALUE
        return (viewModel::navigateToRouteInstance as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
