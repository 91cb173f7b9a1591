/*
 * Resumption state for NavigationImpl.showC3MoreMenu: it holds the menu event and one saved value
 * between suspensions and, on resume, calls showC3MoreMenu with itself as the only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.models.NavigationEvent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ShowC3MoreMenuContinuation(
    val navigation: NavigationImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var event: NavigationEvent.ShowC3MoreMenu? = null
    var savedValue: Any? = null
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The function reference is cast to a one-parameter form, so only this continuation is
        // passed.
        return (navigation::showC3MoreMenu as (Continuation<Any?>) -> Any?)(this)
    }
}
