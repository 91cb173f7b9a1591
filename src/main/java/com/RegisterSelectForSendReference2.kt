/*
 * Wraps BufferedChannel.registerSelectForSend as a three-argument function value taking the
 * channel, the select instance and the element, so it can be passed where a function is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

class RegisterSelectForSendReference2(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<BufferedChannel<Any?>, SelectInstance<*>, Any?, Any?> {
    override fun invoke(p1: BufferedChannel<Any?>, p2: SelectInstance<*>, p3: Any?): Any? {
        // The target returns nothing, so invoke returns Unit to fit the Any? result type.
        p1.registerSelectForSend(p2, p3)
        return Unit
    }

    companion object {
        /**
         * One shared instance. The signature string is the JVM descriptor of the target: it takes
         * a SelectInstance and an Object and returns void.
         */
        val instance = RegisterSelectForSendReference2(
            3,
            BufferedChannel::class.java,
            "registerSelectForSend",
            "registerSelectForSend(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
