/*
 * Carries the suspended state of the resolver's resolve call. The saved fields and label persist
 * between suspensions. On resumption, invokeSuspend records the incoming result, marks label, and
 * calls resolve again with five null arguments and this object in place of a fresh continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.mobileapp.providers.deeplinks.MEDSUniversalLinkResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UniversalLinkResolveContinuation(
    val resolver: MEDSUniversalLinkResolver,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedCallback: Function1<*, *>? = null
    var savedAction: Function0<*>? = null
    var savedFourth: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept so the resumed call can read the value or exception produced by the step it was
        // waiting on.
        this.result = result
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the lower bits of label still hold
        // the resume point.
        label = label or Integer.MIN_VALUE
        // Re-enters the suspending resolve with this continuation so it resumes from the saved state.
        return (resolver::resolve as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(
            null,
            null,
            null,
            null,
            null,
            this,
        )
    }
}
