/*
 * Holds the saved locals of a suspended AccountDetailsViewModel.onChangePasswordPressed call and
 * re-enters that method when it is resumed.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChangePasswordContinuation(
    val viewModel: AccountDetailsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var event: Any? = null

    var emitter: Emitter? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets only the sign bit and keeps the step number in the low bits, so label 1 becomes
        // Int.MIN_VALUE or 1.
        this.label = label or Int.MIN_VALUE
        return viewModel.onChangePasswordPressed(null, null, this)
    }

}
