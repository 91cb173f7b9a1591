/*
 * Holds the resumable state of a suspending call to DebugLogStorage.clear. Each resume stores the
 * incoming result, marks the label, and calls clear again with this object as its continuation.
 * Whatever clear returns, including a suspension marker, is passed back to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.compose.ui.utils.DebugLogStorage

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

class DebugLogStorageClearContinuation(
    val storage: DebugLogStorage,
    completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit tells the suspend function that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        return (storage::clear as (Continuation<Any?>) -> Any?)(this)
    }
}
