/*
 * Holds the suspension state for viewModel.buildAccountItems: invokeSuspend saves the resumed
 * result, flags the frame as resumed and calls buildAccountItems again, passing itself as the
 * continuation so execution picks up at the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3profile.C3ProfileViewModel
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class C3ProfileLoadContinuation(
    val viewModel: C3ProfileViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    var emitter: Emitter<*, *>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? = run {
        this.result = result
        // The sign bit distinguishes a resumption from a fresh call.
        this.label = label or Int.MIN_VALUE
        (viewModel::buildAccountItems as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

}
