/*
 * Producer block for a channel flow of frame info. It registers a LatestFrameInfoListener on the
 * camera graph, feeding this producer scope, then stays suspended until the channel closes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.camera.camera2.pipe.graph.LatestFrameInfoListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FrameInfoListenerProducer(
    private val graph: CameraGraphImpl
) : suspend ProducerScope<Any?>.() -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listener = LatestFrameInfoListener(FrameSendAdapter(scope, 0))
        graph.listeners.add(listener)
        // When the channel closes or is cancelled, awaitClose runs the EventThunk built from this
        // graph and listener.
        scope.awaitClose(EventThunk(graph, listener, 22))
    }
}
