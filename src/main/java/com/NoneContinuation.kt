/*
 * Holds the suspended state of ReceiveChannel.none between suspensions: two saved objects, the
 * channel being checked, the last result and a label word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "DEPRECATION_ERROR")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.none

class NoneContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedFirst: Any? = null
    var savedChannel: ReceiveChannel<*>? = null
    var savedSecond: Any? = null
    var noneResult: Result<Any?> = Result.success(null)
    var noneLabelBits: Int = 0

    /**
     * Saves the result and sets the top bit of noneLabelBits, then calls none with a null channel
     * and this continuation as the resumed call.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        noneResult = result
        noneLabelBits = noneLabelBits or Int.MIN_VALUE

        // Resumes the suspended call with this continuation.
        val none = ReceiveChannel<Any?>::none as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?
        return none(null, this)
    }
}
