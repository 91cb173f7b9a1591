/*
 * Resumes the content negotiation plugin's response conversion after a suspension. invokeSuspend
 * records the delivered result and marks label, then calls the conversion again with this object.
 * The object's fields keep the url and other values between steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.contentnegotiation.`_access$ContentNegotiation$lambda$0$convertResponse`
import io.ktor.http.Url
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the content negotiation plugin's response conversion. */
class ConvertResponseContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null
    @JvmField var thirdSpill: Any? = null
    @JvmField var url: Url? = null
    @JvmField var fourthSpill: Any? = null
    @JvmField var fifthSpill: Any? = null
    @JvmField var sixthSpill: Any? = null
    @JvmField var seventhSpill: Any? = null
    @JvmField var eighthSpill: Any? = null
    /**
     * Result delivered by the latest resume; success(null) until the first one.
     */
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit on top of the state number, so state 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return `_access$ContentNegotiation$lambda$0$convertResponse`(null, null, null, null, null, null, null, null, this)
    }
}
