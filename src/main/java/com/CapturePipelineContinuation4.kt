/*
 * Invoking it calls invokeScreenFlashPreCaptureTasks on the held CapturePipelineImpl with argument
 * 0 and returns that result unchanged.
 */
package com

import androidx.camera.camera2.impl.CapturePipelineImpl

/**
 * 恢复时重新进入 CapturePipelineImpl.invokeScreenFlashPreCaptureTasks 的续体。
 */
internal class CapturePipelineContinuation4(private val pipelineImpl: CapturePipelineImpl) {

    suspend operator fun invoke(): Any? {
        return pipelineImpl.invokeScreenFlashPreCaptureTasks(0)
    }

}
