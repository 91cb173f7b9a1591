/*
 * Keeps the suspended state of MarketRepositoryImpl.getFilteredMarkets between suspension points.
 * result receives the value the awaited call resumed with, and location holds a LocationResponse
 * carried across suspension. Each resume re-enters getFilteredMarkets with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.market.MarketRepositoryImpl
import com.ralnotra.repository.market.models.LocationResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FilteredMarketsContinuation(
    val repository: MarketRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var location: LocationResponse? = null
    var suspendState = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flag the state machine as resumed before re-entering the suspend function.
        suspendState = suspendState or Integer.MIN_VALUE
        return (repository::getFilteredMarkets as (Continuation<Any?>) -> Any?)(this)
    }
}
