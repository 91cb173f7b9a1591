/*
 * Holds the suspended state of WalletApiImplementation.submitPaymentActionResult: the resume
 * result, seven saved values and a step label. When resumed, it stores the result and calls that
 * function again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import app.gmal.mop.mcd.wallet.api.WalletApiImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SubmitPaymentActionContinuation(
    val walletApi: WalletApiImplementation,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var savedInput: Any? = null
    var savedState1: Any? = null
    var savedState2: Any? = null
    var savedState3: Any? = null
    var savedState4: Any? = null
    var savedState5: Any? = null
    var savedState6: Any? = null
    var savedState7: Any? = null
    var stateLabel = 0

    // Stores the result, marks the label as resumed and re-enters submitPaymentActionResult.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Setting the top bit with Int.MIN_VALUE makes the label negative while its lower bits
        // keep the step number.
        stateLabel = stateLabel or Int.MIN_VALUE
        savedInput = result
        return (walletApi::submitPaymentActionResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
