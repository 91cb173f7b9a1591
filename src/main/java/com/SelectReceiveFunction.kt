/*
 * Wraps BufferedChannel.registerSelectForReceive as a three-argument function reference, so a
 * channel, a select instance and a parameter can be passed to register a receive through one
 * shared INSTANCE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

internal class SelectReceiveFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<BufferedChannel<Any?>, SelectInstance<*>, Any?, Any?> {
    public override fun invoke(channel: BufferedChannel<Any?>, select: SelectInstance<*>, param: Any?) {
        channel.registerSelectForReceive(select, param)
    }

    public companion object {
        /**
         * Arity 3 counts the channel receiver plus the select and parameter arguments; the
         * signature string is the JVM descriptor of the target method.
         */
        public val INSTANCE: SelectReceiveFunction = SelectReceiveFunction(3, BufferedChannel::class.java, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
