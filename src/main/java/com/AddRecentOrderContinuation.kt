/*
 * Holds the suspended state of OrderImplementation.addRecentOrderToBag between suspension points.
 * The saved fields keep values across resumptions, and label records where to continue.
 * invokeSuspend stores the incoming result and calls addRecentOrderToBag again with this object,
 * so the function picks up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AddRecentOrderContinuation(
    @JvmField val implementation: OrderImplementation,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedImplementation: OrderImplementation? = null

    @JvmField
    var savedString: String? = null

    @JvmField
    var savedOrderData: CreatedOrderDataV2? = null

    @JvmField
    var savedFirstInt: Int = 0

    @JvmField
    var savedSecondInt: Int = 0

    @JvmField
    var savedThirdInt: Int = 0

    @JvmField
    var savedFourthInt: Int = 0

    /**
     * The latest value or failure passed to invokeSuspend, kept here for the re-entered
     * addRecentOrderToBag to read.
     */
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the call as a resumption for the re-entered function, while
        // the lower bits still hold the resume point.
        this.label = Int.MIN_VALUE or this.label
        // Re-enters addRecentOrderToBag with this continuation so it resumes from the saved label.
        return (OrderImplementation::addRecentOrderToBag as (OrderImplementation, Any?, Continuation<Any?>) -> Any?)(
            this.implementation,
            null,
            this
        )
    }
}
