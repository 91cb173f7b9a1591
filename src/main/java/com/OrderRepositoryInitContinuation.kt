/*
 * Drives initialize on the given repository: each invokeSuspend stores the resumed result, sets
 * the top bit of resumeFlags and calls initialize again with this object as its continuation. The
 * label, retryLabel, mutex and value fields carry its progress across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.repository.order.C3OrderRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class OrderRepositoryInitContinuation(
    private val repository: C3OrderRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0
    var label: Int = 0
    var retryLabel: Int = 0
    var mutex: Mutex? = null
    var value: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeFlags = resumeFlags or Integer.MIN_VALUE
        return (repository::initialize as (Continuation<Any?>) -> Any?)(this)
    }
}
