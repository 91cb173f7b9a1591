/*
 * Runs one of three suspending actions on two untyped inputs chosen by kind. Kind 0 ends an
 * Animatable's animation and sets both its internal state and its target to the same end state.
 * Kind 1 closes a configured capture session. Any other kind stops repeating requests and then
 * aborts captures on a graph request processor. Each camera call is wrapped in a Trace section
 * labelled with the session state, with endSection in finally so the section closes even if the
 * call throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.Trace
import androidx.camera.camera2.pipe.compat.CaptureSessionState
import androidx.camera.camera2.pipe.core.Log
import androidx.camera.camera2.pipe.graph.GraphRequestProcessor
import androidx.compose.animation.core.Animatable

/**
 * Suspending action on [first] and [second]; [kind] selects the work.
 */
class SuspendTask(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        when (kind) {
            0 -> with(first as Animatable<Any?, *>) {
                endAnimation()
                val endState = a(second)
                internalState.value = endState
                // Writing the same end state to internalState and targetValue leaves no gap
                // between current value and target.
                targetValue = endState
            }
            1 -> {
                val state = first as CaptureSessionState
                val label = "$state CameraCaptureSessionWrapper#close"
                val cameraSession = second as ConfiguredCameraCaptureSession
                try {
                    Trace.beginSection(label)
                    if (Log.DEBUG_LOGGABLE) {
                        state.toString()
                    }
                    cameraSession.session.closeSession()
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                val state = first as CaptureSessionState
                val stopLabel = "$state stopRepeating"
                val graphProcessor = second as GraphRequestProcessor
                try {
                    Trace.beginSection(stopLabel)
                    // stopRepeating runs before abortCaptures, each in its own trace section. If
                    // stopRepeating throws, abortCaptures is never reached.
                    graphProcessor.stopRepeating()
                } finally {
                    Trace.endSection()
                }
                val abortLabel = "$state abortCaptures"
                try {
                    Trace.beginSection(abortLabel)
                    graphProcessor.abortCaptures()
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
