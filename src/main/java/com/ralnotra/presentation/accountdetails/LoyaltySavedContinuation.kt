/*
 * Holds the state of a suspended onLoyaltySaved call, with typed slots for a LoyaltySaved event,
 * an AccountMyMLogo and a LoyaltyConsentItem next to the emitter, result and step label.
 */
package com.ralnotra.presentation.accountdetails

import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.presentation.accountdetails.models.AccountMyMLogo
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoyaltySavedContinuation(
    val viewModel: AccountDetailsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var event: AccountDetailsEvent.LoyaltySaved? = null

    var emitter: Emitter? = null

    var myMLogo: AccountMyMLogo? = null

    var consentItem: AccountConsentField.LoyaltyConsentItem? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Keeps the step number in the low bits and sets the sign bit, so label 2 becomes
        // Int.MIN_VALUE or 2.
        this.label = label or Int.MIN_VALUE
        return viewModel.onLoyaltySaved(null, null, this)
    }

}
