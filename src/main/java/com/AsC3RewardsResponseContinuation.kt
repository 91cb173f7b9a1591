@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.converters.asC3RewardsResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [asC3RewardsResponse].
 */
class AsC3RewardsResponseContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    /** Spilled local */
    @JvmField
    var savedFirst: Any? = null

    /** Spilled local */
    @JvmField
    var savedSecond: Any? = null

    /** Result passed on resumption */
    @JvmField
    var result: Any? = null

    /** State label; the sign bit marks a resumed call */
    @JvmField
    var state: Int = 0

    @Throws(KmmException::class)
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Setting the sign bit tells asC3RewardsResponse this call is a resumption, so it
        // continues from the saved label rather than starting over.
        state = state or Int.MIN_VALUE
        return (HttpResponse::asC3RewardsResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
