/*
 * Keeps NavigationImpl.popToRoot's event, callback and saved value alive across suspension. On
 * resume it records the Result and sets the resumed flag, then calls popToRoot again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.models.NavigationEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PopToRootContinuation(
    val navigation: NavigationImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var event: NavigationEvent.PopToRoot? = null
    var callback: Function1<*, *>? = null
    var savedValue: Any? = null
    var result: Any? = null
    var suspendFlags = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        suspendFlags = suspendFlags or Integer.MIN_VALUE
        // The method reference is cast to a plain two-argument function so it can be called with
        // this continuation as the second argument.
        return (navigation::popToRoot as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
