@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL

class ChannelResultForwarder(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<*>
) {
    suspend operator fun invoke(channelResult: ChannelResult<Any?>) {
        if (channelResult.isFailure) {
            // A close with a cause rethrows it before anything is emitted; a plain close falls
            // through to flush the buffered element.
            channelResult.exceptionOrNull()?.let { throw it }
            // The channel was closed: pass on the buffered element, if there is one
            resultRef.element?.let { element ->
                val unwrapped =
                    if (element == NULL) null else element
                (collector as FlowCollector<Any?>).emit(unwrapped)
            }
            // The flow is done once the channel was closed
            resultRef.element = DONE
        } else {
            // It is a buffered value
            resultRef.element = channelResult.getOrNull()
        }
    }
}
