/*
 * Resumes a suspended conversion of an HttpResponse into a C3 food rewards response: invokeSuspend
 * stores the outcome, flags label and calls the conversion again with this continuation, returning
 * whatever it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.converters.asC3FoodRewardsResponse
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes the conversion to a C3 food rewards response.
 */
class FoodRewardsResponseContinuation(
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var savedReceiver: Any? = null

    @JvmField
    var savedState: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Lets Java callers see KmmException as checked, since it may propagate from the conversion.
     */
    @Throws(KmmException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (HttpResponse::asC3FoodRewardsResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
