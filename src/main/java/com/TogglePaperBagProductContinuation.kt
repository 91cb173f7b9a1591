/*
 * Holds the suspended state of OrderImplementation.togglePaperBagProduct between suspension
 * points. It keeps a saved flag, one untyped value, an implementation slot, the last result and a
 * resume label. invokeSuspend records the outcome, marks the label and calls togglePaperBagProduct
 * on the same implementation with this object as its continuation, so execution continues from the
 * saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Saved state of [OrderImplementation.togglePaperBagProduct] between suspensions. */
class TogglePaperBagProductContinuation(
    val implementation: OrderImplementation,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    public var savedFlag: Boolean = false

    public var savedValue: Any? = null

    public var savedImplementation: OrderImplementation? = null

    public var result: Result<Any?> = Result.success(null)

    public var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption rather than a fresh call.
        this.label = this.label.or(Int.MIN_VALUE)
        // re-enters the suspend function with this continuation
        return (OrderImplementation::togglePaperBagProduct as (OrderImplementation, Boolean, Continuation<Any?>) -> Any?)(
            implementation, false, this)
    }
}
