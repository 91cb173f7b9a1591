/*
 * Resumes clearDealstack on the held C3DealstackRepositoryImpl: a resumption keeps the result in
 * resumeValue, sets the top bit of resumeState and calls clearDealstack again, passing itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.C3DealstackRepositoryImpl
import com.ralnotra.repository.c3deals.models.C3Dealstack
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ClearDealstackContinuation(
    val repository: C3DealstackRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var request: Any? = null
    var dealstackCompanion: C3Dealstack.Companion? = null
    var resumeState: Int = 0
    var resumeValue: Any? = null

    @Throws(KmmException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        resumeState = resumeState or Int.MIN_VALUE
        return (repository::clearDealstack as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
