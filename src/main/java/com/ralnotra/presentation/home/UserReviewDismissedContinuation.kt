/*
 * Holds the suspended state of onUserReviewDismissed between resumptions: two saved slots, the
 * second typed as Emitter, plus the last result and the resume label.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Sub-class of {@see ContinuationImpl}, used when {@see onUserReviewDismissed} must be suspended. */
class UserReviewDismissedContinuation(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(
    completion
) {
    var savedArg1: Any? = null
    var savedArg2: Emitter? = null

    var result: Any? = null
    var label: Int = 0
    /**
     * Sets label's sign bit, so 1 becomes -2147483647. It then re-enters the accessor with a null
     * event and emitter, leaving this object to carry the state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return HomeViewModel.`_access$onUserReviewDismissed`(viewModel, null, null, this)
    }
}
