/*
 * Holds the suspended state of C3OrderDetailsViewModel.loadOrderContent. Two saved arguments, the
 * emitter and the loaded OrderDetails are kept in fields across suspensions, along with the resume
 * outcome and the state label. invokeSuspend records the outcome, sets the label's sign bit and
 * calls loadOrderContent again with three null arguments and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3orderdetails.C3OrderDetailsViewModel
import com.ralnotra.repository.order.models.OrderDetails
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of the suspending order content load in C3OrderDetailsViewModel.
 */
class OrderDetailsContinuation(
    private val viewModel: C3OrderDetailsViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var firstArg: Any? = null
    var secondArg: Any? = null
    var emitter: Emitter<*, *>? = null
    var orderDetails: OrderDetails? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return (viewModel::loadOrderContent as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
