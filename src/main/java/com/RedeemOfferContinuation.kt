/*
 * Seven local slots, the last resumed value and a resume label let redeemOffer on dataSource pause
 * and pick up again. Resuming stores the outcome, flags the label and calls redeemOffer again with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.deals.datasources.DealsConsumerDataSourceImpl
import com.ralnotra.repository.deals.models.DoubleAccountRedeemException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of a suspended DealsConsumerDataSourceImpl.redeemOffer call.
class RedeemOfferContinuation(
    @JvmField val dataSource: DealsConsumerDataSourceImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var spilledLocal0: Any? = null
    @JvmField var spilledLocal1: Any? = null
    @JvmField var spilledLocal2: Any? = null
    @JvmField var spilledLocal3: Any? = null
    @JvmField var spilledLocal4: Any? = null
    @JvmField var spilledLocal5: Any? = null
    @JvmField var spilledLocal6: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * Declares DoubleAccountRedeemException so Java callers see it as a checked exception that the
     * re-entered call can raise.
     */
    @Throws(DoubleAccountRedeemException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this as a resume, not a fresh call.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call, which resumes from the state kept in this continuation.
        return (dataSource::redeemOffer as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
