/*
 * Carries the suspended state of the asAccessTokenRefreshResult conversion. When resumed, it
 * records the outcome and calls the conversion again with itself as the continuation, so the
 * fields below persist between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.authentication.datasources.plexure.converters.asAccessTokenRefreshResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AccessTokenRefreshContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var tokenState: Any? = null
    var responseBody: Any? = null
    var result: Any? = null
    var resultFlags: Int = 0

    @Throws(KmmException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and leaves the lower bits intact, marking this entry as a resumption.
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return (HttpResponse::asAccessTokenRefreshResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
