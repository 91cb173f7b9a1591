/*
 * Keeps saved values for dataSource.getRewards across suspension: error, warnings, a channel, a
 * deferred and two values. invokeSuspend records the result, sets label's top bit, and calls
 * getRewards again with null and this continuation, so the resumed call can reach these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class C3LoyaltyRewardsContinuation(
    @JvmField val dataSource: C3LoyaltyDataSourceImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var error: Any? = null
    @JvmField var warnings: Any? = null
    @JvmField var channel: Any? = null
    @JvmField var deferred: Any? = null
    @JvmField var value: Any? = null
    @JvmField var localValue: Any? = null
    @JvmField var continuation: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        continuation = result
        // Only the sign bit is set, so the low bits of label stay as they were.
        label = label or Integer.MIN_VALUE
        return (dataSource::getRewards as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
