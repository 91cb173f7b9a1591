/*
 * Resumes a suspended toBundle call on the ordering analytics view model. invokeSuspend records
 * the result, ORs the sign bit into label and calls toBundle again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OrderingAnalyticsToBundleContinuation(
    arg0: OrderingAnalyticsViewModel,
    arg1: Continuation<Any?>?
) : ContinuationImpl(arg1) {
    var savedValue: Any? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    val viewModel: OrderingAnalyticsViewModel = arg0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return (viewModel::toBundle as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
