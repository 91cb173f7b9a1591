/*
 * Holds the state of a suspended navigation pop. The popEvent, firstResult and stateBits fields
 * persist between suspensions. invokeSuspend stores the resume result, sets the sign bit and
 * passes this same object back into navigation.pop, whose return value it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.models.NavigationEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PopContinuation(val navigation: NavigationImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var popEvent: NavigationEvent.Pop? = null
    var firstResult: Any? = null
    var suspendResult: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.suspendResult = result
        // The sign bit marks this continuation as resumed.
        this.stateBits = this.stateBits or Integer.MIN_VALUE
        return (navigation::pop as (Continuation<Any?>) -> Any?)(this)
    }

}
