/*
 * Exposes PublisherCoroutine.processResultSelectSend as a three-argument function value, with the
 * receiver passed as the first argument.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.reactive.PublisherCoroutine

class ProcessResultSelectSendReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any?, p3: Any?): Any? {
        // If p1 is not a PublisherCoroutine, the cast throws ClassCastException.
        return (p1 as PublisherCoroutine<Any?>).processResultSelectSend(p2, p3)
    }

    companion object {
        /**
         * One shared instance. The owner, name and signature describe the target for reflection
         * and reference equality.
         */
        val instance = ProcessResultSelectSendReference(
            3,
            PublisherCoroutine::class.java,
            "processResultSelectSend",
            "processResultSelectSend(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0
        )
    }
}
