/*
 * Wraps BufferedChannel's registerSelectForReceive as a three-argument function object. The
 * reference metadata gives the arity, owner class, name and JVM signature of the target. A single
 * shared INSTANCE can be passed wherever a select registration function is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

// Function reference to BufferedChannel.registerSelectForReceive.
class BufferedChannelSelectRegistration(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Unit> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // p1 must be the channel and p2 the select instance, or the casts throw; p3 is passed
        // through unchecked.
        BufferedChannel.`access$registerSelectForReceive`(p1 as BufferedChannel<*>, p2 as SelectInstance<*>, p3)
    }

    companion object {
        /**
         * One shared object is enough because the class keeps no state of its own.
         */
        @JvmField
        val INSTANCE = BufferedChannelSelectRegistration(
            3, BufferedChannel::class.java, "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }
}
