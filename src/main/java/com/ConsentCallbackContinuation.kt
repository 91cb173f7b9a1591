/*
 * Holds the suspended locals of AccountDetailsViewModel.updateConsent; resuming saves the outcome,
 * flags stateBits and calls updateConsent again on the stored model, with null and false as its
 * other arguments and this frame as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation frame for AccountDetailsViewModel.updateConsent.
internal class ConsentCallbackContinuation(
    private val model: AccountDetailsViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    // Locals of the suspended function
    var consentField: AccountConsentField? = null
    /**
     * Kept across suspension points so updateConsent can pick them up again after resuming.
     */
    var pendingValue: Any? = null
    var pendingResult: Any? = null
    var savedFlag: Boolean = false

    // Coroutine resume state
    var result: Result<Any?> = Result.success(null)
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resume, so updateConsent reuses this frame and continues
        // from the state held in the lower bits.
        stateBits = stateBits or Int.MIN_VALUE
        // Re-enters the suspend function with this frame as its continuation
        return (AccountDetailsViewModel::updateConsent
                as Function4<AccountDetailsViewModel, Any?, Boolean, Continuation<Any?>, Any?>)(model, null, false, this)
    }
}
