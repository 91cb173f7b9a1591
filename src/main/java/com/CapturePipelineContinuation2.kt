/*
 * Wraps one call to b, passing null and zero arguments, in a suspending extension.
 */
package com

import androidx.camera.camera2.impl.CapturePipelineImpl

suspend fun CapturePipelineImpl.runCapturePipeline() {
    b(null, 0, 0, null)
}
