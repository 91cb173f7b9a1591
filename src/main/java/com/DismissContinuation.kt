/*
 * Holds the suspended state of NavigationImpl.dismiss between suspension points. Its fields keep
 * the navigation event, intermediate values and a step label, and invokeSuspend re-enters dismiss
 * with this object so it continues from the stored step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.models.NavigationEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DismissContinuation(@JvmField val navigation: NavigationImpl, continuation: Continuation<Any?>) :
    ContinuationImpl(continuation) {
    @JvmField
    var navigationEvent: NavigationEvent? = null

    @JvmField
    var pendingResult: Object? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var pendingValue: Object? = null

    @JvmField
    var pendingState: Object? = null

    @JvmField
    var forced: Boolean = false

    /**
     * Step index that dismiss stores before it suspends and reads again when it resumes.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // the state machine reads the raw, unwrapped result value
        this.result = result.value
        // flags the call as a resumption of the suspended dismiss
        this.label = this.label or Integer.MIN_VALUE
        // This continuation is passed as the last argument, so dismiss picks up the state stored
        // here; its return value, a result or the suspension marker, goes straight back to the
        // caller.
        return (navigation::dismiss as (Boolean, Any?, Continuation<Any?>) -> Any?)(false, null, this)
    }

}
