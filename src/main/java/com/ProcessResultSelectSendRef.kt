/*
 * Exposes BufferedChannel.processResultSelectSend as a function reference object that takes the
 * channel and two more arguments. One shared instance is kept in the companion. The name and JVM
 * signature strings identify the referenced member, and arity 3 counts the channel receiver as the
 * first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel

class ProcessResultSelectSendRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
        Function3<BufferedChannel<*>, Any?, Any?, Any?> {

    companion object {
        @JvmField
        val instance = ProcessResultSelectSendRef(
            3,
            BufferedChannel::class.java,
            "processResultSelectSend",
            "processResultSelectSend(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0
        )
    }

    /**
     * Forwards both arguments directly to the channel and returns its result unchanged.
     */
    override fun invoke(p1: BufferedChannel<*>, p2: Any?, p3: Any?): Any? {
        return p1.processResultSelectSend(p2, p3)
    }
}
