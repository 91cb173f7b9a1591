@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.compat.workaround.CapturePipelineTorchCorrection
import androidx.camera.camera2.impl.Camera2Logger
import androidx.camera.camera2.impl.TorchControl
import androidx.camera.core.Logger

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/**
 * The torch reset starts only after all given jobs finish; an empty list doesn't wait.
 */
suspend fun runTorchCorrection(
    currentJobs: List<Job>,
    instance: CapturePipelineTorchCorrection
) {
    // 1. Suspend and await all jobs in the provided collection
    currentJobs.joinAll()
    
    // 2. Logging gate (Logger.isDebugEnabled)
    if (Logger.isDebugEnabled("CXCP")) {
        Camera2Logger.TRUNCATED_TAG
    }
    
    // 3. Torch reset sequence: OFF
    instance.c.setTorchAsync(
        TorchControl.TorchMode.OFF
    ).join()
    
    // 4. Torch reset sequence: USED_AS_FLASH
    val mode = TorchControl.TorchMode.USED_AS_FLASH
    // Joining each request keeps OFF completed before USED_AS_FLASH is sent.
    instance.c.setTorchAsync(
        mode
    ).join()
    
    // 5. Another logging gate
    if (Logger.isDebugEnabled("CXCP")) {
        Camera2Logger.TRUNCATED_TAG
    }
}
