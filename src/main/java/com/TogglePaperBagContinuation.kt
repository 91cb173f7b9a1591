/*
 * Resume frame for OrderImplementation.togglePaperBagProductAndValidate. It stores a flag, three
 * object slots, two ints, the last result and the label so the call can continue after suspending,
 * and each resume re-enters it with false and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TogglePaperBagContinuation(
    val order: OrderImplementation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedFlag: Boolean = false

    var firstSaved: Any? = null

    var secondSaved: Any? = null

    var thirdSaved: Any? = null

    var firstSavedInt: Int = 0

    var secondSavedInt: Int = 0

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // With its sign bit set, label marks this object as a resumed frame for the called
        // function to reuse.
        this.label = this.label or Int.MIN_VALUE
        val toggle = OrderImplementation::togglePaperBagProductAndValidate as
            (OrderImplementation, Boolean, Continuation<Any?>) -> Any?
        return toggle(order, false, this)
    }
}
