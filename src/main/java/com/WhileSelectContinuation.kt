@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.selects.whileSelect

/**
 * Holds the state of a suspended whileSelect loop; label keeps the resume point.
 */
class WhileSelectContinuation(continuation: Continuation<Any?>) :
ContinuationImpl(continuation)
{

    @JvmField
    var block: Function1<*, *>? = null

    @JvmField
    var pendingValue: Any? = null

    @JvmField
    var pendingInt: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // the state machine reads the raw, unwrapped result value
        this.result = result.value
        // flags the call as a resumption of the suspended loop
        label = label or (Integer.MIN_VALUE)

        // Re-enters whileSelect with this object so the loop continues from the saved label.
        return (::whileSelect as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
