/*
 * Keeps the label, result and spilledValue fields for a suspended getExpiringPoints call on the
 * given repository. Each resume stores the incoming result in this object before the call is made
 * again with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DealsExpiringPointsContinuation(
    val repository: DealsRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var spilledValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit and leaves the lower 31 bits of label as
        // they were; for example, 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes where it left off.
        return (DealsRepositoryImpl::getExpiringPoints as Function2<DealsRepositoryImpl, Continuation<Any?>, Any?>)
            .invoke(repository, this)
    }
}
