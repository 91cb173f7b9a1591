/*
 * Holds resumable state for a suspending receive on a BufferedChannel: the L$ fields keep values
 * across suspensions, and invokeSuspend stores the resumed result and re-enters BufferedChannel.t
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

class ReceiveContinuation<T>(
    @JvmField val channel: BufferedChannel<T>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Nothing in this class writes these slots; they keep their values between resumptions.
     */
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var `L$4`: Any? = null
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the suspended call that it is being resumed
        label = label or Int.MIN_VALUE
        val r = BufferedChannel.t(channel, this)
        // A finished value is wrapped in ChannelResult, while COROUTINE_SUSPENDED passes through
        // unwrapped so the caller still sees the suspension.
        return if (r === COROUTINE_SUSPENDED) r else ChannelResult<Any?>(r)
    }
}
