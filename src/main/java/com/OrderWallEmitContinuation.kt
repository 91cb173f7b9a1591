/*
 * Resumes a suspended openFulfilmentSelection call on the view model. invokeSuspend keeps the
 * whole Result, sets the sign bit of label, then calls the function again with null as its first
 * argument and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3orderwall.C3OrderWallViewModel
import com.telnevel.revolver.Emitter

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OrderWallEmitContinuation(
    val viewModel: C3OrderWallViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var emitter: Emitter<*, *>? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return (viewModel::openFulfilmentSelection as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
