/*
 * Carries a suspended getAllLoyaltyPoints call on DealsRepositoryImpl. While the call is
 * suspended, the fields keep the label and the saved locals. On resume, invokeSuspend stores the
 * outcome and calls the function again with this object as its continuation, then returns whatever
 * that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.repository.deals.DealsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes DealsRepositoryImpl.getAllLoyaltyPoints after it has suspended.
class GetAllLoyaltyPointsContinuation(
    @JvmField val repository: DealsRepositoryImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    // Locals kept across the suspension point
    @JvmField var savedList: List<*>? = null
    @JvmField var savedValue: Any? = null
    @JvmField var savedFlag: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    @Throws(
        InternalServerException::class,
        RequestMissConfigurationException::class,
        UnexpectedPlexureOfferException::class,
    )
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the success value or, on failure, the wrapped exception, kept here for
        // the re-entered function to read.
        this.result = result.value
        // Flags the call as a resumption rather than a fresh start
        label = label or Int.MIN_VALUE
        // The cast exposes the suspend function's trailing continuation parameter so that this
        // non-suspend method can call it directly.
        val getAllLoyaltyPoints = DealsRepositoryImpl::getAllLoyaltyPoints
            as (DealsRepositoryImpl, Any?, Any?, Boolean, Continuation<Any?>) -> Any?
        return getAllLoyaltyPoints(repository, null, null, false, this)
    }
}
