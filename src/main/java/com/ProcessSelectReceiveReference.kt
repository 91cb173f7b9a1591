/*
 * Wraps BufferedChannel's processResultSelectReceiveOrNull as a three-argument function object, so
 * the call can be passed wherever a Function3 is expected. Invoking it forwards the clause object
 * and result to the given channel and returns that call's result unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.channels.BufferedChannel

class ProcessSelectReceiveReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<BufferedChannel<*>, Any?, Any?, Any?> {

    override fun invoke(channel: BufferedChannel<*>, clauseObject: Any?, result: Any?): Any? =
        channel.processResultSelectReceiveOrNull(clauseObject, result)

    companion object {
        // One shared instance. Arity 3 counts the receiver channel plus the two forwarded
        // arguments, matching the JVM signature string.
        @JvmField
        val PROCESSOR = ProcessSelectReceiveReference(
            3,
            BufferedChannel::class.java,
            "processResultSelectReceiveOrNull",
            "processResultSelectReceiveOrNull(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0,
        )
    }
}
