@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import com.ralnotra.core.errors.GmalMopException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @param completion A Continuation object that will be invoked to resume execution of the
 * currently suspended coroutine.
 */
class OrderImplementationContinuation2(
    private val orderImplementation: OrderImplementation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These slots keep the call's locals while it is suspended, so nothing is lost between
     * resumes.
     */
    var savedLocal0: Any? = null
    var savedLocal1: Any? = null
    var savedLocal2: Any? = null
    var savedLocal3: Any? = null
    var savedLocal4: Any? = null
    var result: Result<Any?>? = null
    var savedLocal5: Any? = null
    var label = 0

    @Throws(GmalMopException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks a resume, so processCyberSourceAction continues from label instead of
        // starting again.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is kept in this continuation.
        @Suppress("UNCHECKED_CAST")
        return (orderImplementation::processCyberSourceAction as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
