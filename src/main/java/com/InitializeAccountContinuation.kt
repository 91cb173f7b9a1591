/*
 * Keeps the state of a suspended initialize call on the account initialization strategy so it can
 * resume. savedFlag keeps a Boolean across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.initialization.strategies.InitializationAccountStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// kotlin.coroutines.Continuation<java.lang.Object>
class InitializeAccountContinuation(@JvmField val strategy: InitializationAccountStrategyImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    /**
     * A primitive Boolean slot, distinct from the Any? slots the other continuations use.
     */
    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Saves the resumed value, sets the sign bit of label to mark a resumption, and calls
     * initialize again with false and this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (strategy::initialize as (Any?, Continuation<Any?>) -> Any?)(false, this)
    }
}
