/*
 * Function reference that forwards to PublisherCoroutine.registerSelectForSend. It casts its three
 * untyped arguments to the coroutine, the select instance and the element to send, then returns
 * Unit. The shared INSTANCE records arity 3, the owner class, the method name and its JVM
 * signature to describe the reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.reactive.PublisherCoroutine
import kotlinx.coroutines.selects.SelectInstance

class RegisterSelectForSendReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        (p0 as PublisherCoroutine<Any?>).registerSelectForSend(p1 as SelectInstance<*>, p2)
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = RegisterSelectForSendReference(
            3,
            PublisherCoroutine::class.java,
            "registerSelectForSend",
            "registerSelectForSend(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
