/*
 * Holds the state of a suspended fetchDeliveryOption call on deliveryImplementation. The fields
 * keep values across suspension points, and label records where to resume. On resume,
 * invokeSuspend stores the outcome, flags label and calls fetchDeliveryOption again with this
 * object as its continuation, so the function continues from the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import app.gmal.mop.mcd.delivery.DeliveryImplementation
import app.gmal.mop.mcd.delivery.api.util.Success
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class FetchDeliveryOptionContinuation(
    @JvmField public val deliveryImplementation: DeliveryImplementation,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    /**
     * Outcome handed in by the latest resume; it starts as a success holding null.
     */
    public var result: Result<Any?> = Result.success(null)

    /**
     * Resume point of the state machine; its highest bit is set on each resume.
     */
    @JvmField public var label: Int = 0

    @JvmField public var savedObject: Any? = null

    @JvmField public var implementation: DeliveryImplementation? = null

    @JvmField public var savedValue: Any? = null

    @JvmField public var savedItem: Any? = null

    @JvmField public var scheduledTimeState: ScheduledTimeState? = null

    @JvmField public var flagRef: Ref.BooleanRef? = null

    @JvmField public var savedSource: Any? = null

    @JvmField public var iterator: Iterator<*>? = null

    @JvmField public var savedElement: Any? = null

    @JvmField public var savedOutcome: Any? = null

    @JvmField public var savedResponse: Any? = null

    @JvmField public var success: Success<*, *>? = null

    @JvmField public var savedText: String? = null

    @JvmField public var currentImplementation: DeliveryImplementation? = null

    @JvmField public var currentFlagRef: Ref.BooleanRef? = null

    @JvmField public var savedIndex: Int = 0

    @JvmField public var savedSize: Int = 0

    @JvmField public var savedFlags: Int = 0

    // Stores the resumed value, marks the continuation as resumed and re-enters the suspending function.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE sets only the top bit, so the resume point survives in the lower bits:
        // label 2 becomes 2 or 0x80000000.
        this.label = this.label or Int.MIN_VALUE
        // The call returns either COROUTINE_SUSPENDED or the final value, which ContinuationImpl
        // then passes on to completion.
        return (DeliveryImplementation::fetchDeliveryOption).startCoroutineUninterceptedOrReturn(this.deliveryImplementation, this)
    }
}
