/*
 * Holds the suspension state for ChannelsKt.first, with slots for the channel, its iterator and a
 * previous value. invokeSuspend saves the resumed outcome in value, flags label and re-enters
 * first with this object, so it continues from the saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ReceiveChannel

class ChannelFirstContinuation : ContinuationImpl {
    public var result : Any? = null
    public var channel : ReceiveChannel<*>? = null
    public var previous : Any? = null
    public var iterator : ChannelIterator<*>? = null
    public var value : Result<Any?> = Result.success(null)
    public var label : Int = 0
    public constructor(completion : Continuation<Any?>?) : super(completion) {
    }
    public  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.value = `$result`
        this.label = this.label or Int.MIN_VALUE
        return ChannelsKt.first(null, this)
    }
}
