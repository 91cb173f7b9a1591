/*
 * Carries CacheStorage2.acquire's progress across suspension: its label, key, lock owner and
 * mutex. On resume it stores the result, flags the label and calls acquire again with null and
 * itself, so acquire can pick up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexLockContinuation(
    val owner: CacheStorage2,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var label:Int = 0
    var result: Any? = null
    var key: String? = null
    var lockOwner: Any? = null
    var mutex: Mutex? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the state machine.
        this.label = this.label or kotlin.Int.Companion.MIN_VALUE
        return CacheStorage2.acquire(owner, null, this)
    }
}
