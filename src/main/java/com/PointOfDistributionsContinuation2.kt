/*
 * Keeps the suspended state of one getPointOfDistributions call on dataSource: the saved fields
 * hold values across a suspension, and result receives the Result wrapper on resume. invokeSuspend
 * sets the sign bit of stateBits, leaving the lower bits intact, and then re-enters
 * getPointOfDistributions with null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.restaurant.datasources.c3.C3RestaurantDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of getPointOfDistributions.
class PointOfDistributionsContinuation2(val dataSource: C3RestaurantDataSourceImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
    var savedFifth: Any? = null
    var savedSixth: Any? = null
    var savedSeventh: Any? = null
    var result: Any? = null
    var stateBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateBits = stateBits or Int.MIN_VALUE
        return (dataSource::getPointOfDistributions as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
