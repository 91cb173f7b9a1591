package com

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
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets only the top bit; the other bits of resultFlags stay unchanged.
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return asAccessTokenRefreshResult(null, this)
    }
}
