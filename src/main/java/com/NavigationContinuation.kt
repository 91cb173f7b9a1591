/*
 * Carries the suspended state of NavigationImpl.runRouteGuards. When resumed, it records the
 * outcome, marks the resumption in resultFlags and calls runRouteGuards again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.presentation.navigation.NavigationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NavigationContinuation(
    private val navigation: NavigationImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * This class writes only result and resultFlags; the remaining fields start null and are set
     * only from outside it.
     */
    var route: KmmRoute? = null
    var previous: Any? = null
    var current: Any? = null
    var iterator: Iterator<*>? = null
    var stack: Any? = null
    var result: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return (navigation::runRouteGuards as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
