/*
 * Holds the suspension state of bodyNullable on the wrapped HttpClientCall, with slots for type
 * information and intermediate data. invokeSuspend saves the resumed outcome in value, flags label
 * and re-enters bodyNullable with null type info and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.call.HttpClientCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpClientCallBodyContinuation(
    val call: HttpClientCall,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var typeInfo: io.ktor.util.reflect.TypeInfo? = null
    public var result: Any? = null
    public var data: Any? = null
    public var value: Result<Any?> = Result.success(null)
    public var label: Int = 0
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.value = `$result`
        this.label = this.label or Int.MIN_VALUE
        return (call::bodyNullable as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
