/*
 * Keeps the suspended state of OrderProductListPageViewModel.getBagItemCount, including an index,
 * and re-enters getBagItemCount when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the OrderProductListPageViewModel getBagItemCount coroutine.
class OrderProductListContinuation(val viewModel: OrderProductListPageViewModel, continuation: Continuation<Any?>) :
    ContinuationImpl(continuation) {
    var savedIndex: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The cast calls getBagItemCount with only this frame. The sign bit set just before tells
        // it to continue from label.
        return (viewModel::getBagItemCount as (Continuation<Any?>) -> Any?)(this)
    }
}
