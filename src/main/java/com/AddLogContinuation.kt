/*
 * Resumes DebugLogStorage.addLog after it suspends. invokeSuspend stores the resumed value in
 * result and re-enters addLog with this object as its continuation, so whatever addLog carries
 * across the suspension lives in these fields rather than on the stack.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.compose.ui.utils.DebugLogStorage

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

// Continuation of DebugLogStorage.addLog; holds the suspended call's state between resumptions.
class AddLogContinuation(val storage: DebugLogStorage, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var message: String? = null
    var mutex: Mutex? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label and keeps the lower bits, e.g. 1 becomes 0x80000001, so
        // addLog can tell a resumption from a fresh call; note that message is passed as null on
        // re-entry.
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val addLog = storage::addLog as Function2<String?, Continuation<Unit>, Any?>
        @Suppress("UNCHECKED_CAST")
        return addLog(null, this as Continuation<Unit>)
    }
}
