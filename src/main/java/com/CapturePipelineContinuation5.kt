package com

import androidx.camera.camera2.impl.CapturePipelineImpl

// Re-enters CapturePipelineImpl.f with a zero argument.
class CapturePipelineContinuation5(
    val pipeline: CapturePipelineImpl
) {
    suspend fun invokeSuspend(): Any? {
        // The argument is always 0, and f's result is returned unchanged.
        val result = pipeline.f(0)
        return result
    }
}
