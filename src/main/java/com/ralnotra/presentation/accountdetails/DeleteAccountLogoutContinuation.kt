/*
 * Stores the state of a suspended onDeleteAccountLogoutPressed call and, when resumed, records the
 * result and calls that method again with itself as the continuation.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeleteAccountLogoutContinuation(
    val viewModel: AccountDetailsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var event: Any? = null

    var emitter: Emitter? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing with Int.MIN_VALUE sets only the sign bit, so the step number in the low bits
        // survives.
        this.label = label or Int.MIN_VALUE
        return viewModel.onDeleteAccountLogoutPressed(null, null, this)
    }

}
