/*
 * Keeps the state of a suspended goToMobileCode call, including an emitter and a flag that survive
 * suspension. invokeSuspend records the result, sets the sign bit of label and calls
 * goToMobileCode again with null, false and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3dealsfulfillmentselection.C3DealsFulfillmentSelectionViewModel
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [C3DealsFulfillmentSelectionViewModel.goToMobileCode]. */
class FulfillmentSelectionContinuation(
    val viewModel: C3DealsFulfillmentSelectionViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var emitter: Emitter<*, *>? = null
    var forceFlag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For example, label 2 becomes Int.MIN_VALUE + 2, and its low bits are left unchanged.
        label = label or Int.MIN_VALUE
        return (viewModel::goToMobileCode as (Any?, Boolean, Continuation<Any?>) -> Any?)(null, false, this)
    }
}
