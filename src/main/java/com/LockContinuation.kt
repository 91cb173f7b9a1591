/*
 * Keeps the state of a suspended MultiProcessCoordinator.lock call. On resume it stores the whole
 * Result, flags label with the sign bit and calls lock again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.datastore.core.MultiProcessCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LockContinuation(
    val coordinator: MultiProcessCoordinator,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var state: Any? = null

    var data: Any? = null

    var extra: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The method reference is cast to a plain two-argument function so this continuation can
        // be passed explicitly.
        return (this.coordinator::lock as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
