/*
 * Forwards every element of an input channel into this producer after a suspending transformation,
 * cancelling the input once finished or failed.
 */
package com

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

internal suspend fun ProducerScope<Any?>.channelProducerLambda(
    inputChannel: ReceiveChannel<Any?>,
    transformation: suspend (value: Any?) -> Any?,
) {
    inputChannel.consume {
        for (i in this) {
            send(transformation(i))
        }
    }
}
