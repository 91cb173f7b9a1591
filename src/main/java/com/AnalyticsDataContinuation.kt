/*
 * Keeps one suspended getAnalyticsData call alive between suspensions. The fields hold the call's
 * intermediate analytics data, values, pair arrays, event name and index until it resumes.
 * invokeSuspend stores the resumed result and calls getAnalyticsData again with this object, so
 * the call continues from the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.analytics.order.OrderAnalyticsValues
import com.ralnotra.ordering.analytics.OrderAnalyticsData
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [OrderingAnalyticsViewModel.getAnalyticsData]. */
class AnalyticsDataContinuation(
    val viewModel: OrderingAnalyticsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var analyticsData: OrderAnalyticsData? = null
    var analyticsValues: OrderAnalyticsValues? = null
    var eventPairs: Array<Pair<*, *>>? = null
    var extraPairs: Array<Pair<*, *>>? = null
    var eventName: String? = null
    var index: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is set and the other bits stay as they were, so label 1 becomes
        // Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return (viewModel::getAnalyticsData as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
