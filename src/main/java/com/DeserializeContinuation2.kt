/*
 * Continuation for a suspending List<ContentConverter>.deserialize call. Its fields keep the
 * receiver, the ByteReadChannel body, the TypeInfo and a saved value across suspension. On resume
 * it records the result, sets the label's sign bit and calls deserialize again, with null for
 * every argument and itself as the continuation.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.serialization.deserialize
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeserializeContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var savedReceiver: Any? = null
    @JvmField var body: ByteReadChannel? = null
    @JvmField var typeInfo: TypeInfo? = null
    @JvmField var savedValue: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (List<ContentConverter>::deserialize as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, this)
    }
}
