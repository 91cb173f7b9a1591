/*
 * Resumes a suspended DealsRepositoryImpl.load call by storing the incoming result, marking label
 * and calling load again with this same object, so label and the saved fields carry over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for the suspending DealsRepositoryImpl.load call.
 */
class DealsRepositoryLoadContinuation(
    val repository: DealsRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * invokeSuspend leaves these untouched, so values set here survive each resumption.
     */
    var firstSavedInt: Int = 0
    var secondSavedInt: Int = 0
    var result: Result<Any?> = Result.success(null)
    /**
     * Setting the sign bit keeps the low bits, so label 1 becomes -2147483647.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as resuming this continuation.
        label = label or Int.MIN_VALUE
        return (repository::load as (Any?, Continuation<Any?>) -> Any?)(0, this)
    }
}
