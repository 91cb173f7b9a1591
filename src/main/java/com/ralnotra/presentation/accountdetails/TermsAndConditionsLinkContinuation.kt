/*
 * Keeps the state of a suspended onTermsAndConditionsLinkPressed call, including an untyped state
 * slot, and on resumption stores the result, sets the sign bit of label and re-enters the method.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TermsAndConditionsLinkContinuation(
    val viewModel: AccountDetailsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var event: Any? = null

    var emitter: Emitter? = null

    var state: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return viewModel.onTermsAndConditionsLinkPressed(null, null, this)
    }

}
