/*
 * Continuation for the suspend conversion HttpResponse.asLoyaltyRewardsDetailsResponse. Its
 * request and response fields are public, so the state can be held across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.repository.deals.datasources.converters.asLoyaltyRewardsDetailsResponse
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoyaltyRewardsContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var request: Any? = null

    @JvmField var response: Any? = null

    @JvmField var result: Any? = null

    @JvmField var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        // The extension reference is cast to a plain two-argument function and called again with a
        // null receiver, and with this continuation as the path back after a suspension.
        return (HttpResponse::asLoyaltyRewardsDetailsResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
