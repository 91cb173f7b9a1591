/*
 * Continuation for a suspending call into NavigationImpl.onMEDSLinkReceived. Each resume stores
 * the result and sets the sign bit of stateLabel while keeping its lower bits. It then calls that
 * method again with a null argument and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.presentation.navigation.NavigationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MedslLinkContinuation(
    private val control: NavigationImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateLabel = stateLabel or Int.MIN_VALUE
        return (control::onMEDSLinkReceived as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

    private var result: Any? = null

    private var stateLabel: Int = 0

    private var state: Any? = null
}
