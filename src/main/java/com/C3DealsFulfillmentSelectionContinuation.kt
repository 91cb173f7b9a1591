/*
 * Resumes a suspended call to the view model's goToOrderWall. When invokeSuspend runs, it stores
 * the incoming result, ORs the sign bit into the label and calls goToOrderWall again with this
 * object as its continuation, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3dealsfulfillmentselection.C3DealsFulfillmentSelectionViewModel
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for transitioning to the order wall.
 */
class C3DealsFulfillmentSelectionContinuation(
    val viewModel: C3DealsFulfillmentSelectionViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var emitter: Emitter<*, *>? = null
    var _RESULT: Result<Any?>? = null
    var _LABEL: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        _RESULT = result
        // Only the sign bit is set here. The label's lower bits are kept as they were.
        _LABEL = _LABEL or Int.MIN_VALUE
        return (viewModel::goToOrderWall as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
