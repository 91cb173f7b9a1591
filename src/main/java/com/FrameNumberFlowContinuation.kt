/*
 * Feeds a camera graph's latest frame numbers into a producer channel, detaching the listener when
 * the channel closes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.camera.camera2.pipe.graph.LatestFrameNumberListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Long>.frameNumberFlowContinuation(cameraGraph: CameraGraphImpl) {
  // trySend never suspends the camera callback.
  val listener = LatestFrameNumberListener { trySend(it) }
  cameraGraph.listeners += listener
  awaitClose { cameraGraph.listeners -= listener }
}
