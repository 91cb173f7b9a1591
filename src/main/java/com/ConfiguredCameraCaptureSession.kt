/*
 * Groups a capture session wrapper with its graph request processor and an optional Camera2
 * capture sequence processor. Equality and copy cover all three fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.compat.Camera2CaptureSequenceProcessor
import androidx.camera.camera2.pipe.compat.CameraCaptureSessionWrapper
import androidx.camera.camera2.pipe.graph.GraphRequestProcessor

data class ConfiguredCameraCaptureSession(
    @JvmField val session: CameraCaptureSessionWrapper,
    @JvmField val processor: GraphRequestProcessor,
    @JvmField val captureSequenceProcessor: Camera2CaptureSequenceProcessor?
)
