/*
 * Carries ActionCardBuilderImpl.getUserReviewCard across suspension points. The three counters and
 * the cards value keep the call's progress, and resuming stores the outcome and re-enters
 * getUserReviewCard with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.advertisement.utils.ActionCardBuilderImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UserReviewCardContinuation(
    val builder: ActionCardBuilderImpl, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var edit: Int = 0
    var index: Int = 0
    var count: Int = 0
    var cards: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps only the unwrapped value of the Result.
        this.result = result.value
        // The sign bit in label tells the re-entered call that this is a resumption.
        label = label or Int.MIN_VALUE
        // Re-enters through a cast method reference, passing this continuation as the only
        // argument.
        return (builder::getUserReviewCard as (Continuation<Any?>) -> Any?)(this)
    }
}
