/*
 * Calling this object suspends on frame.awaitImages() and returns what it yields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.internal.FrameImpl

class AwaitImagesContinuation (val frame: FrameImpl) {
    suspend operator fun invoke() = frame.awaitImages()
}
