/*
 * Carries the suspended state of C3DealsViewModel.loadCurrentSegment across suspensions: the view
 * model, segment control, two rewards results, a callback and an extra state value. On each
 * resume, invokeSuspend records the result, marks the label as resuming and calls
 * loadCurrentSegment again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentControl
import com.ralnotra.repository.c3deals.models.C3RewardsResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class C3DealsViewModelContinuation(val c3DealsViewModel: C3DealsViewModel, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var labelState = 0
    var result:Any? = null
    var savedViewModel: C3DealsViewModel? = null
    var segmentControl: C3DealsSegmentControl? = null
    var rewards: C3RewardsResult? = null
    var savedRewards: C3RewardsResult? = null
    var callback: Function1<Any, Unit>? =null
    var savedState: Any? =null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelState = labelState or Int.MIN_VALUE
        // The first argument is null and this continuation goes last, following the
        // suspending-call shape the cast expects.
        return (c3DealsViewModel::loadCurrentSegment as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

}
