/*
 * Holds saved values for viewModel.updateRewardsAndEmitTo across suspension and resumes it. On
 * resume, invokeSuspend stores the result in continuation, sets the top bit of label, and calls
 * the function again with a null first argument and this object as its continuation. That way the
 * call can reach the session, status, segment control and error fields kept here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentControl
import com.ralnotra.repository.c3deals.models.C3RewardsResult
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class C3DealsRewardsContinuation(
    @JvmField val viewModel: C3DealsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var schedulerSession: Emitter<*, *>? = null
    @JvmField var rewardsStatus: Any? = null
    @JvmField var viewModelRef: C3DealsViewModel? = null
    @JvmField var segmentControl: C3DealsSegmentControl? = null
    @JvmField var error: C3RewardsResult? = null
    @JvmField var continuation: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        continuation = result
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, e.g. label 2
        // becomes -2147483646.
        label = label or Integer.MIN_VALUE
        // The cast lets the function reference be called with a null receiver argument and this
        // continuation.
        return (viewModel::updateRewardsAndEmitTo as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
