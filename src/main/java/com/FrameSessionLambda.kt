/*
 * Adapts a frame-graph block so it runs inside a camera graph session. It opens a FrameGraph
 * session from the given CameraGraph session, runs the block with the caller's coroutine scope,
 * and returns the block's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.CameraGraph
import androidx.camera.camera2.pipe.FrameGraph
import androidx.camera.camera2.pipe.framegraph.FrameGraphImpl
import kotlinx.coroutines.CoroutineScope

internal class FrameSessionLambda(
  private val frameGraph: FrameGraphImpl,
  private val block: suspend CoroutineScope.(FrameGraph.Session) -> Any?,
) : suspend (CoroutineScope, CameraGraph.Session) -> Any? {
  override suspend fun invoke(scope: CoroutineScope, session: CameraGraph.Session): Any? {
    // use closes the frame session when the block returns or throws.
    return frameGraph.createSession(session).use { block.invoke(scope, it) }
  }
}
