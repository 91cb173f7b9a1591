/*
 * Holds the suspended state of getRewards. The two locals and label record where the function
 * stopped. On resumption, invokeSuspend stores the raw result and calls getRewards again with this
 * object, which continues from the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.c3deals.C3DealsRepositoryImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of C3DealsRepositoryImpl.getRewards.
class RewardsContinuation(
    @JvmField val repository: C3DealsRepositoryImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var firstLocal: Any? = null
    @JvmField
    var secondLocal: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Raw result value, as the resumed function reads it
        this.result = result.value
        // Setting the sign bit lets the called function tell a resumption from a fresh call and
        // reuse this continuation.
        label = label or Int.MIN_VALUE
        // The second argument is passed as null; the resumed call relies on the state stored in
        // this object.
        @Suppress("UNCHECKED_CAST")
        return (C3DealsRepositoryImpl::getRewards as (C3DealsRepositoryImpl, Any?, Continuation<Any?>) -> Any?)
            .invoke(repository, null, this)
    }
}
