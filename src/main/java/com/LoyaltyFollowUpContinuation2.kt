/*
 * Coroutine continuation for LoyaltyFollowUpViewModel.submitConsent. It holds state across
 * suspension and, on resume, stores the outcome and calls submitConsent again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoyaltyFollowUpContinuation2(
    val viewModel: LoyaltyFollowUpViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * Slots for values kept across suspension points.
     */
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the whole Result wrapper, failure included.
        this.result = result
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label = this.label or Integer.MIN_VALUE
        // The first argument is null, and this object is passed in as the continuation.
        return (viewModel::submitConsent as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
