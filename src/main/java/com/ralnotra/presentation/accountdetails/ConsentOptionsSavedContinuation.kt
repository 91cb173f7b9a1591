/*
 * Keeps the event, emitter, saved options, consent items and step label of a suspended
 * onConsentOptionsSaved call, and resumes that call through invokeSuspend.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConsentOptionsSavedContinuation(
    val viewModel: AccountDetailsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var event: Any? = null

    var emitter: Emitter? = null

    var savedOptions: Any? = null

    var consentItems: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        // The real event and emitter are not passed again, so on resumption they are available
        // only through the fields of this object.
        return viewModel.onConsentOptionsSaved(null, null, this)
    }

}
