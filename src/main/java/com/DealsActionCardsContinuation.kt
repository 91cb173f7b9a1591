/*
 * Keeps the suspended state of the builder's deals call and re-enters it on resume. invokeSuspend
 * records the incoming result, flags the label and passes itself back to getDealsActionCards as
 * the continuation, so the call can pick up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.advertisement.utils.ActionCardBuilderImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resume state of [ActionCardBuilderImpl.getDealsActionCards]. */
public class DealsActionCardsContinuation(public val builder: ActionCardBuilderImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    public var savedValue: Any? = null

    public var result: Result<Any?> = Result.success(null)

    /**
     * For example, a label of 2 becomes Int.MIN_VALUE + 2 after invokeSuspend, which is a negative
     * number.
     */
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit tells the callee that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        return (this.builder::getDealsActionCards as (Continuation<Any?>) -> Any?)(this)
    }
}
