/*
 * Holds DealsRepositoryImpl.getPointsActionCardAndBannerContent's locals across suspension: two
 * boolean flags, the expiring points and the state label. On resume it stores the result, flags
 * the label and re-enters that function through a function reference, passing itself as the
 * continuation so the function can pick up its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl
import com.ralnotra.repository.deals.models.DealsExpiringPoints
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PointsActionCardContinuation(
    val repository: DealsRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var hasActionCards: Boolean = false
    var hasBanners: Boolean = false
    var expiringPoints: DealsExpiringPoints? = null
    var label:Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the state machine.
        this.label = this.label or Int.MIN_VALUE
        return (repository::getPointsActionCardAndBannerContent as (Continuation<Any?>) -> Any?)(this)
    }
}
