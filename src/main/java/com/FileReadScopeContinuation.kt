/*
 * Continuation object for the suspending FileReadScope.a call that works with a FileInputStream.
 * Its fields keep that call's values and progress between suspensions, and each resumption
 * re-enters the function with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.datastore.core.FileReadScope
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FileReadScopeContinuation(val scope: FileReadScope, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var input: Any? = null
    var stream: FileInputStream? = null
    var suspendResult: Any? = null
    /**
     * invokeSuspend only sets the sign bit, so the other bits of state keep their value across
     * resumptions.
     */
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored as a Result and not unwrapped, so a failure is not thrown here.
        suspendResult = result
        // Flag the continuation as resumed before re-entering the suspend function.
        state = state or Int.MIN_VALUE
        return FileReadScope.a(scope, this)
    }
}
