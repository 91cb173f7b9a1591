/*
 * Saves the event, emitter, a state value and the step label of a suspended onPrivacyLinkPressed
 * call, and resumes it by calling that method again with null arguments and itself.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PrivacyLinkPressedContinuation(
    val viewModel: AccountDetailsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var event: Any? = null

    var emitter: Emitter? = null

    /**
     * Typed as Any?, so any reader must cast it back before using it as a specific type.
     */
    var state: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return viewModel.onPrivacyLinkPressed(null, null, this)
    }

}
