@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.dealsredemption.utils.RedemptionTypeSelectionBuilderImpl
import com.ralnotra.repository.deals.models.DealsDetailsItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state for buildRedemptionSelection on builder.
 */
class RedemptionSelectionContinuation(
    @JvmField val builder: RedemptionTypeSelectionBuilderImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /** Spilled local */
    @JvmField
    var dealsItem: DealsDetailsItem? = null

    /** Spilled local */
    @JvmField
    var redemptionType: Int = 0

    /** Spilled local */
    @JvmField
    var index: Int = 0

    /** Spilled local */
    @JvmField
    var count: Int = 0

    /** Spilled local */
    @JvmField
    var limit: Int = 0

    /** Spilled local */
    @JvmField
    var step: Int = 0

    /** Result passed on resumption */
    @JvmField
    var result: Any? = null

    /** State label; the sign bit marks a resumed call */
    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumption, so buildRedemptionSelection continues from the saved
        // label and restores dealsItem, redemptionType and the other spilled fields.
        state = state or Int.MIN_VALUE
        return (builder::buildRedemptionSelection as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
