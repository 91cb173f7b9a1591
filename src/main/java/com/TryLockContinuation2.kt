/*
 * Holds resumption state for MultiProcessCoordinator.tryLock. Its fields keep the mutex, file
 * stream, file lock and acquired flag across suspensions. invokeSuspend records the result value
 * and sets the sign bit of stateFlags, then re-enters tryLock through a function-reference cast
 * with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.datastore.core.MultiProcessCoordinator
import java.io.FileInputStream
import java.nio.channels.FileLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class TryLockContinuation2(private val coordinator: MultiProcessCoordinator, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var mutex: Mutex? = null
    var stream: FileInputStream? = null
    var lock: FileLock? = null
    var acquired: Boolean = false
    var resumeValue: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resumeValue = result.value
        this.stateFlags = stateFlags or Int.MIN_VALUE
        return (coordinator::tryLock as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
