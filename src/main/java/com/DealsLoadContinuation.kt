@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.repository.deals.models.DealsListItem

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of partitionRewards: three spilled list locals plus the resume label.
 */
internal class DealsLoadContinuation(@JvmField public val viewModel: DealsViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField public var `L$0`: List<*>? = null
    @JvmField public var `L$1`: List<*>? = null
    @JvmField public var `L$2`: List<*>? = null
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells partitionRewards it is resuming, so it reuses this object.
        label = label or Int.MIN_VALUE
        // Re-enters partitionRewards with this continuation as its state machine
        // (a member extension has no reference: a suspend lambda calls it in the view model's scope)
        val partitionRewards: suspend (List<DealsListItem.Reward>) -> Any? = { with(viewModel) { it.partitionRewards() } }
        return (partitionRewards as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
