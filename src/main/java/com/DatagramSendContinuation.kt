@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.network.sockets.DatagramSendChannel
import io.ktor.network.sockets.SocketAddress
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the saved state of a suspended DatagramSendChannel send.
class DatagramSendContinuation(
    val channel: DatagramSendChannel,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    /**
     * Buffer and address are saved across the suspension so the send can continue with them.
     */
    var spilledBuffer: ByteBuffer? = null
    var spilledAddress: SocketAddress? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as a resume so the saved label is used
        label = label or Int.MIN_VALUE
        // Re-enters sendSuspend with this continuation. On resume, the buffer and address come
        // from the saved fields, not the null arguments.
        return DatagramSendChannel.`_access$sendSuspend`(channel, null, null, this)
    }
}
