@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.models.NavigationEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [NavigationImpl.setRootScreen].
 */
class SetRootScreenContinuation(
    val navigation: NavigationImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * savedLocal0, savedLocal1 and event keep setRootScreen's values across suspension, so
     * resuming from label can pick them up again.
     */
    var savedLocal0: Any? = null
    var savedLocal1: Any? = null
    var event: NavigationEvent? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the suspend function resumes with this continuation
        label = label or Int.MIN_VALUE
        // With the flag set on label, setRootScreen resumes from its saved state.
        val setRootScreen: suspend (KmmRoute) -> NavigationEvent = navigation::setRootScreen
        return (setRootScreen as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
