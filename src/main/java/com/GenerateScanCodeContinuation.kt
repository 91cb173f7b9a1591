/*
 * Continuation frame for a suspended DealsRepositoryImpl.generateScanCode call. It holds two saved
 * values, the resume result and the label. Resuming calls generateScanCode again with a null first
 * argument and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GenerateScanCodeContinuation(@JvmField val repository: DealsRepositoryImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the re-entered generateScanCode that this frame is being resumed
        // rather than passed by a new caller.
        label = label or Int.MIN_VALUE
        return (repository::generateScanCode as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
