/*
 * Keeps the state of ConfigRepositoryImpl.initialize while it is suspended: a Mutex reference, two
 * saved locals, the last resumed result and the label for the next step. On resumption,
 * invokeSuspend stores the result and calls initialize again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.config.ConfigRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation of [ConfigRepositoryImpl.initialize].
 */
class ConfigInitializeContinuation(
    @JvmField val repository: ConfigRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var savedObject: Any? = null

    @JvmField
    var savedInt: Int = 0

    @JvmField
    var result: Any? = null

    /**
     * Step index of the suspended call. Its sign bit is set in invokeSuspend, so it must not be
     * read as a plain count.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed before re-entering the function
        label = label or Int.MIN_VALUE
        return (repository::initialize as (Continuation<Any?>) -> Any?)(this)
    }
}
