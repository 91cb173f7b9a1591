/*
 * Wraps SendChannelCoroutine.onSendRegFunction as a three-argument function; invoke calls that
 * method on its first argument, passing the select instance and element.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectInstance

private object SendRegFunctionReference : FunctionReferenceImpl(
    3,
    SendChannelCoroutine::class.java,
    "onSendRegFunction",
    "onSendRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), Function3<SendChannelCoroutine<*>, SelectInstance<*>, Any?, Unit> {
    override fun invoke(p1: SendChannelCoroutine<*>, p2: SelectInstance<*>, p3: Any?) {
        p1.onSendRegFunction(p2, p3)
    }
}
